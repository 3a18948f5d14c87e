/*
 * Binds the item_product layout, whose root is a ConstraintLayout, to typed fields. The inflate
 * overloads inflate the layout, optionally add it to a parent, and delegate to bind. bind looks up
 * fourteen child views by ID in a fixed order and passes them to the private constructor, or
 * throws naming the first ID it could not find. Fields therefore hold only non-null views once an
 * instance exists.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class ItemProductBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the ConstraintLayout type rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatTextView coverTv;

  @NonNull
  public final AppCompatTextView decimalsNumber;

  @NonNull
  public final AppCompatTextView inventoryNum;

  @NonNull
  public final AppCompatImageView jin;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llCover;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView salesOrderNum;

  /**
   * soldOut is declared as AppCompatButton, so the matching view in the layout must be a button of
   * that class or a subclass.
   */
  @NonNull
  public final AppCompatButton soldOut;

  @NonNull
  public final AppCompatTextView suttle;

  @NonNull
  public final AppCompatTextView wholeNumber;

  /**
   * Only bind calls this constructor, after every argument has passed its null check.
   */
  private ItemProductBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull AppCompatImageView cover, @NonNull AppCompatTextView coverTv,
      @NonNull AppCompatTextView decimalsNumber, @NonNull AppCompatTextView inventoryNum,
      @NonNull AppCompatImageView jin, @NonNull LinearLayout ll, @NonNull LinearLayout ll1,
      @NonNull LinearLayout llCover, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView salesOrderNum, @NonNull AppCompatButton soldOut,
      @NonNull AppCompatTextView suttle, @NonNull AppCompatTextView wholeNumber) {
    this.rootView = rootView;
    this.card = card;
    this.cover = cover;
    this.coverTv = coverTv;
    this.decimalsNumber = decimalsNumber;
    this.inventoryNum = inventoryNum;
    this.jin = jin;
    this.ll = ll;
    this.ll1 = ll1;
    this.llCover = llCover;
    this.name = name;
    this.salesOrderNum = salesOrderNum;
    this.soldOut = soldOut;
    this.suttle = suttle;
    this.wholeNumber = wholeNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller places getRoot into a hierarchy.
   */
  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root. Passing false keeps the
    // inflater from attaching, so the returned view is the item root.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the ID before the lookup, so breaking out of this block leaves id set to
    // the first missing view. For instance, if card, cover and cover_tv are found but
    // decimals_number is not, later IDs are never searched and the error names decimals_number.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover_tv;
      AppCompatTextView coverTv = ViewBindings.findChildViewById(rootView, id);
      if (coverTv == null) {
        break missingId;
      }

      id = R.id.decimals_number;
      AppCompatTextView decimalsNumber = ViewBindings.findChildViewById(rootView, id);
      if (decimalsNumber == null) {
        break missingId;
      }

      id = R.id.inventory_num;
      AppCompatTextView inventoryNum = ViewBindings.findChildViewById(rootView, id);
      if (inventoryNum == null) {
        break missingId;
      }

      id = R.id.jin;
      AppCompatImageView jin = ViewBindings.findChildViewById(rootView, id);
      if (jin == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_cover;
      LinearLayout llCover = ViewBindings.findChildViewById(rootView, id);
      if (llCover == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sales_order_num;
      AppCompatTextView salesOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (salesOrderNum == null) {
        break missingId;
      }

      id = R.id.sold_out;
      AppCompatButton soldOut = ViewBindings.findChildViewById(rootView, id);
      if (soldOut == null) {
        break missingId;
      }

      id = R.id.suttle;
      AppCompatTextView suttle = ViewBindings.findChildViewById(rootView, id);
      if (suttle == null) {
        break missingId;
      }

      id = R.id.whole_number;
      AppCompatTextView wholeNumber = ViewBindings.findChildViewById(rootView, id);
      if (wholeNumber == null) {
        break missingId;
      }

      // Reached only after all fourteen views were found; the root is cast to ConstraintLayout.
      return new ItemProductBinding((ConstraintLayout) rootView, card, cover, coverTv,
          decimalsNumber, inventoryNum, jin, ll, ll1, llCover, name, salesOrderNum, soldOut,
          suttle, wholeNumber);
    }
    // Converts the numeric ID into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
