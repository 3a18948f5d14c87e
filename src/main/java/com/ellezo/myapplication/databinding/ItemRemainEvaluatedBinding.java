/*
 * Binds the item_remain_evaluated layout, rooted in a LinearLayout, to typed fields for its nine
 * child views, which include two buttons and a RecyclerView. Both inflate overloads end in bind.
 * bind searches for each view by ID in a fixed order and either builds the binding or throws,
 * naming the first ID that was absent.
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

public final class ItemRemainEvaluatedBinding implements ViewBinding {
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
  public final AppCompatTextView money;

  @NonNull
  public final AppCompatTextView number;

  /**
   * rv is only located here; setting its adapter and layout manager is left to the code that uses
   * this binding.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView time;

  /**
   * Private; bind is its only caller, so every field is non-null once the binding exists.
   */
  private ItemRemainEvaluatedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView businessName, @NonNull AppCompatButton close,
      @NonNull AppCompatButton confirm, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView icon2, @NonNull AppCompatTextView money,
      @NonNull AppCompatTextView number, @NonNull RecyclerView rv, @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.businessName = businessName;
    this.close = close;
    this.confirm = confirm;
    this.icon = icon;
    this.icon2 = icon2;
    this.money = money;
    this.number = number;
    this.rv = rv;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params are applied and the root is left
   * detached.
   */
  @NonNull
  public static ItemRemainEvaluatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemainEvaluatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches; the parent, if any, only provides layout
    // params for the root.
    View root = inflater.inflate(R.layout.item_remain_evaluated, parent, false);
    // With attachToParent true, a null parent would fail at addView, so callers that attach must
    // supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemainEvaluatedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is updated just before each search, a break leaves the ID of the first missing
    // view; if business_name, close and confirm exist but icon does not, the message reports icon.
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

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root is cast to LinearLayout.
      return new ItemRemainEvaluatedBinding((LinearLayout) rootView, businessName, close, confirm,
          icon, icon2, money, number, rv, time);
    }
    // getResourceName yields the full resource name of that ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
