/*
 * Gives typed access to the item_underway layout: a LinearLayout root and eleven required
 * children. These are five text views, two buttons, two image views, the llBut row and a nested
 * RecyclerView. inflate builds the tree and passes its root to bind, which resolves the ids one by
 * one. It either builds the binding from all of them or throws on the first absent id. References
 * are final and set once, so each binding belongs to a single inflated tree.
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

public final class ItemUnderwayBinding implements ViewBinding {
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

  /**
   * Field names follow the ids with underscores turned into camel case, so R.id.icon_2 becomes
   * icon2 and R.id.ll_but becomes llBut.
   */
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

  /**
   * Only the reference is kept. Nothing in this class sets rv's adapter or layout manager, and a
   * RecyclerView shows no rows until both are set.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView time;

  /**
   * Reached only from bind, after every child view has passed its null check.
   */
  private ItemUnderwayBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView businessName, @NonNull AppCompatButton close,
      @NonNull AppCompatButton confirm, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView icon2, @NonNull LinearLayout llBut,
      @NonNull AppCompatTextView money, @NonNull AppCompatTextView msg,
      @NonNull AppCompatTextView number, @NonNull RecyclerView rv,
      @NonNull AppCompatTextView time) {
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
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnderwayBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that add the returned root to a container themselves; with no parent, no layout
    // params are built for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnderwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so root is the item view. Attaching to parent,
    // if requested, happens in the next statement and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_underway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnderwayBinding bind(@NonNull View rootView) {
    // Example: if close and rv are both missing, the lookups stop at close, the second one. id
    // then equals R.id.close, and rv is never checked.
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

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // A ClassCastException here means the root element of item_underway is not a LinearLayout.
      return new ItemUnderwayBinding((LinearLayout) rootView, businessName, close, confirm, icon,
          icon2, llBut, money, msg, number, rv, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the full resource name of the first missing id, and no partial binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
