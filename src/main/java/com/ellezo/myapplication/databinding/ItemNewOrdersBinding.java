/*
 * Binds item_new_orders, a LinearLayout root with ten required children: text views for the
 * business name, money, message and number, the close and confirm buttons, two image views, the
 * llBut container and a list view. inflate creates the tree and delegates to bind. bind finds all
 * ten by ID before the private constructor runs, so a built instance never has a null field. The
 * class only holds these references; it sets no text and registers no listeners.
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

public final class ItemNewOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView businessName;

  @NonNull
  public final AppCompatButton close;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final LinearLayout llBut;

  @NonNull
  public final AppCompatTextView money;

  @NonNull
  public final AppCompatTextView msg;

  @NonNull
  public final AppCompatTextView number;

  @NonNull
  public final RecyclerView rv;

  /**
   * The argument order must match what bind passes, and several arguments share a type. Swapping
   * two AppCompatTextView or two AppCompatButton arguments would still compile but would bind the
   * wrong views.
   */
  private ItemNewOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView businessName, @NonNull AppCompatButton close,
      @NonNull AppCompatButton confirm, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView icon2, @NonNull LinearLayout llBut,
      @NonNull AppCompatTextView money, @NonNull AppCompatTextView msg,
      @NonNull AppCompatTextView number, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.businessName = businessName;
    this.close = close;
    this.confirm = confirm;
    this.icon = icon;
    this.icon2 = icon2;
    this.llBut = llBut;
    this.money = money;
    this.msg = msg;
    this.number = number;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView below attaches only when asked, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewOrdersBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in order, and id always holds the constant of the current step. A failure at
    // the fifth step, for instance, reports icon_2 and never checks the five lookups after it.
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

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The layout ID icon_2 becomes the field icon2; the constant and the field name differ only
      // by the underscore.
      id = R.id.icon_2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.ll_but;
      LinearLayout llBut = ViewBindings.findChildViewById(rootView, id);
      if (llBut == null) {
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

      // rootView is cast to LinearLayout because that is the root type this binding declares; any
      // other root type throws ClassCastException.
      return new ItemNewOrdersBinding((LinearLayout) rootView, businessName, close, confirm, icon,
          icon2, llBut, money, msg, number, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
