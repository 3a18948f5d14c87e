/*
 * Gives typed access to the item_wait_receiving layout: a LinearLayout root and ten required
 * children, among them the delivery and distance text views and a nested RecyclerView. Unlike
 * ItemUnderwayBinding and ItemUnpaidBinding, it binds no llBut, msg or time views. inflate builds
 * the tree and bind resolves each id in turn, returning a complete binding or throwing on the
 * first absent id. All references are final and set once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class ItemWaitReceivingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView businessName;

  @NonNull
  public final AppCompatButton close;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final AppCompatTextView delivery;

  @NonNull
  public final AppCompatTextView distance;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Field names are the ids in camel case, so business_name gives businessName and icon_2 gives
   * icon2.
   */
  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatTextView money;

  @NonNull
  public final AppCompatTextView number;

  /**
   * Only the RecyclerView reference is stored; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Private; bind is its only caller, after checking each of the ten child views for null.
   */
  private ItemWaitReceivingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView businessName, @NonNull AppCompatButton close,
      @NonNull AppCompatButton confirm, @NonNull AppCompatTextView delivery,
      @NonNull AppCompatTextView distance, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView icon2, @NonNull AppCompatTextView money,
      @NonNull AppCompatTextView number, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.businessName = businessName;
    this.close = close;
    this.confirm = confirm;
    this.delivery = delivery;
    this.distance = distance;
    this.icon = icon;
    this.icon2 = icon2;
    this.money = money;
    this.number = number;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaitReceivingBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that attach the returned root themselves; with a null parent, the inflater
    // builds no layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitReceivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false, so root is the item rather than parent. A non-null parent only
    // supplies layout params, and attaching happens in the next step, which throws on a null
    // parent.
    View root = inflater.inflate(R.layout.item_wait_receiving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitReceivingBinding bind(@NonNull View rootView) {
    // Example: if distance is the only missing view, the first four lookups succeed and the fifth
    // breaks with id equal to R.id.distance. The message then names distance.
    int id;
    missingId: {
      id = R.id.business_name;
      AppCompatTextView businessName = ViewBindings.findChildViewById(rootView, id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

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

      id = R.id.distance;
      AppCompatTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.money;
      AppCompatTextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.number;
      AppCompatTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemWaitReceivingBinding((LinearLayout) rootView, businessName, close, confirm,
          delivery, distance, icon, icon2, money, number, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup ends here, so callers get either a full binding or this exception, never
    // a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
