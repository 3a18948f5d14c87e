/*
 * Holds typed references to the six child views of the item_label layout and to its LinearLayout
 * root, so callers can reach them without their own findViewById calls. Either inflate overload
 * builds the view tree and hands it to bind. bind looks up every child by ID in a fixed order and
 * only then calls the private constructor. bind can also be used on its own with a view that was
 * already inflated, and because every field is final, an instance keeps the same views for its
 * whole life.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class ItemLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout add;

  @NonNull
  public final AppCompatTextView bind;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final AppCompatTextView complete;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView tv;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * none of these views is null.
   */
  private ItemLabelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout add,
      @NonNull AppCompatTextView bind, @NonNull CheckBox checkbox,
      @NonNull AppCompatTextView complete, @NonNull RecyclerView rv, @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.add = add;
    this.bind = bind;
    this.checkbox = checkbox;
    this.complete = complete;
    this.rv = rv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout parameters; attaching happens
    // below through addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the ID of the first missing
    // view, which the code after the block names in the error.
    missingId: {
      id = R.id.add;
      LinearLayout add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.bind;
      AppCompatTextView bind = ViewBindings.findChildViewById(rootView, id);
      if (bind == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.complete;
      AppCompatTextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast assumes rootView is the LinearLayout root of item_label; a root of any other type
      // throws ClassCastException here.
      return new ItemLabelBinding((LinearLayout) rootView, add, bind, checkbox, complete, rv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If checkbox is absent, for example, the message reads "Missing required view with ID:
    // com.ellezo.myapplication:id/checkbox", and complete and the views after it are never looked
    // up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
