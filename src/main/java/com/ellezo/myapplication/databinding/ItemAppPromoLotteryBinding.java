/*
 * Wraps the item_app_promo_lottery layout, giving typed access to its card, cover, iphone, ll and
 * name views. inflate builds the view tree and forwards it to bind. bind resolves the five ids in
 * turn and constructs the binding only if all are present; otherwise it throws a
 * NullPointerException carrying the missing view's resource name.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class ItemAppPromoLotteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatTextView iphone;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Reached only from bind, after each view has been checked for null.
   */
  private ItemAppPromoLotteryBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull AppCompatImageView cover, @NonNull AppCompatTextView iphone,
      @NonNull LinearLayout ll, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.card = card;
    this.cover = cover;
    this.iphone = iphone;
    this.ll = ll;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppPromoLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppPromoLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, while a non-null
    // parent still supplies its layout params. The attach step that follows requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_app_promo_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppPromoLotteryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If card is found but cover is not, the break leaves id equal to R.id.cover, and that is the
    // name reported below.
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

      id = R.id.iphone;
      AppCompatTextView iphone = ViewBindings.findChildViewById(rootView, id);
      if (iphone == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ItemAppPromoLotteryBinding((LinearLayout) rootView, card, cover, iphone, ll, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
