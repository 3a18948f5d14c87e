/*
 * Binds item_order_print, whose root is a CardView holding eight text views, a confirm button and
 * four LinearLayout sections. inflate builds the tree and passes it to bind. bind resolves
 * thirteen children by ID, reuses the root itself as card, and then calls the private constructor.
 * Every field is final and non-null once built, and rootView and card refer to the same CardView
 * object.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class ItemOrderPrintBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView businessName;

  /**
   * Holds the same object as rootView; it is a public field, while getRoot is the other way to
   * reach that object.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final AppCompatTextView delivery;

  @NonNull
  public final LinearLayout dianPu;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final AppCompatTextView mergeId;

  @NonNull
  public final LinearLayout moDiDi;

  @NonNull
  public final AppCompatTextView money;

  @NonNull
  public final AppCompatTextView notes;

  @NonNull
  public final AppCompatTextView orderId;

  @NonNull
  public final AppCompatTextView state;

  @NonNull
  public final LinearLayout tou;

  @NonNull
  public final AppCompatTextView updateTime;

  /**
   * Takes fourteen view arguments plus the root, and bind passes the same reference for both card
   * and rootView.
   */
  private ItemOrderPrintBinding(@NonNull CardView rootView, @NonNull AppCompatTextView businessName,
      @NonNull CardView card, @NonNull AppCompatButton confirm, @NonNull AppCompatTextView delivery,
      @NonNull LinearLayout dianPu, @NonNull LinearLayout ll, @NonNull AppCompatTextView mergeId,
      @NonNull LinearLayout moDiDi, @NonNull AppCompatTextView money,
      @NonNull AppCompatTextView notes, @NonNull AppCompatTextView orderId,
      @NonNull AppCompatTextView state, @NonNull LinearLayout tou,
      @NonNull AppCompatTextView updateTime) {
    this.rootView = rootView;
    this.businessName = businessName;
    this.card = card;
    this.confirm = confirm;
    this.delivery = delivery;
    this.dianPu = dianPu;
    this.ll = ll;
    this.mergeId = mergeId;
    this.moDiDi = moDiDi;
    this.money = money;
    this.notes = notes;
    this.orderId = orderId;
    this.state = state;
    this.tou = tou;
    this.updateTime = updateTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means parent only supplies layout parameters; addView below attaches the view on
    // request and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPrintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.business_name;
      AppCompatTextView businessName = ViewBindings.findChildViewById(rootView, id);
      if (businessName == null) {
        break missingId;
      }

      // card needs no lookup, because findChildViewById searches only beneath the root and the
      // card is the root itself. This cast throws ClassCastException if the root is not a
      // CardView.
      CardView card = (CardView) rootView;

      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.delivery;
      AppCompatTextView delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.dian_pu;
      LinearLayout dianPu = ViewBindings.findChildViewById(rootView, id);
      if (dianPu == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // mergeId, orderId and updateTime are already camel-case IDs in the layout, so their R
      // constants and field names are spelled the same.
      id = R.id.mergeId;
      AppCompatTextView mergeId = ViewBindings.findChildViewById(rootView, id);
      if (mergeId == null) {
        break missingId;
      }

      // mo_di_di and dian_pu follow the snake-case rule and map to moDiDi and dianPu.
      id = R.id.mo_di_di;
      LinearLayout moDiDi = ViewBindings.findChildViewById(rootView, id);
      if (moDiDi == null) {
        break missingId;
      }

      id = R.id.money;
      AppCompatTextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.notes;
      AppCompatTextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.orderId;
      AppCompatTextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.state;
      AppCompatTextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tou;
      LinearLayout tou = ViewBindings.findChildViewById(rootView, id);
      if (tou == null) {
        break missingId;
      }

      id = R.id.updateTime;
      AppCompatTextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      // rootView is cast a second time here, and both casts yield the same CardView as card.
      return new ItemOrderPrintBinding((CardView) rootView, businessName, card, confirm, delivery,
          dianPu, ll, mergeId, moDiDi, money, notes, orderId, state, tou, updateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first absent ID, for example "com.ellezo.myapplication:id/tou" when
    // tou is the first view not found; the views after it are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
