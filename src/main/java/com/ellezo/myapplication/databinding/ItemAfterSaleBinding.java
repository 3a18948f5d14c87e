/*
 * Holds typed references to the views of the item_after_sale layout, so callers reach them without
 * repeated id lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * looks up eleven child views by id and throws a NullPointerException naming the first one it
 * cannot find; otherwise it passes them all to the private constructor. Because construction goes
 * only through bind, every public field holds a view found under the root, and getRoot returns
 * that root as a LinearLayout.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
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

public final class ItemAfterSaleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView businessName;

  @NonNull
  public final AppCompatButton close;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final Chronometer countdown;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatTextView money;

  @NonNull
  public final AppCompatTextView msg;

  @NonNull
  public final AppCompatTextView number;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView time;

  /**
   * Private, so bind is the only caller; bind has already checked each argument, so no field can
   * be null.
   */
  private ItemAfterSaleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView businessName, @NonNull AppCompatButton close,
      @NonNull AppCompatButton confirm, @NonNull Chronometer countdown,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView icon2,
      @NonNull AppCompatTextView money, @NonNull AppCompatTextView msg,
      @NonNull AppCompatTextView number, @NonNull RecyclerView rv, @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.businessName = businessName;
    this.close = close;
    this.confirm = confirm;
    this.countdown = countdown;
    this.icon = icon;
    this.icon2 = icon2;
    this.money = money;
    this.msg = msg;
    this.number = number;
    this.rv = rv;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAfterSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the layout root rather than the parent, while
    // a non-null parent still shapes the root's layout params. Attaching is done by hand below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_after_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAfterSaleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed.
    // Because the lookups run in this fixed order, only the first of several missing views is
    // named.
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

      id = R.id.countdown;
      Chronometer countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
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

      id = R.id.msg;
      AppCompatTextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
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

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemAfterSaleBinding((LinearLayout) rootView, businessName, close, confirm,
          countdown, icon, icon2, money, msg, number, rv, time);
    }
    // Example: if close is found but confirm is not, id is R.id.confirm, and the message ends with
    // its resource name in package:type/entry form, such as com.ellezo.myapplication:id/confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
