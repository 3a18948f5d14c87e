/*
 * Binds the item_location layout, whose ConstraintLayout root holds the address, name and dingWei
 * text views and the checkRb radio button. inflate builds the tree, attached or not, and passes it
 * to bind. bind resolves each child by ID and throws at the first one that is absent. As a result,
 * every field of a constructed instance refers to a real view.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final RadioButton checkRb;

  @NonNull
  public final AppCompatTextView dingWei;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Reachable only from bind, after all four views have been found.
   */
  private ItemLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView address, @NonNull RadioButton checkRb,
      @NonNull AppCompatTextView dingWei, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.address = address;
    this.checkRb = checkRb;
    this.dingWei = dingWei;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_location, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order address, check_rb, ding_wei, name, and id keeps the value from
    // the step that failed.
    missingId: {
      id = R.id.address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // The layout ID check_rb maps to the camel-case field checkRb; the lookup uses the R
      // constant, not the field name.
      id = R.id.check_rb;
      RadioButton checkRb = ViewBindings.findChildViewById(rootView, id);
      if (checkRb == null) {
        break missingId;
      }

      id = R.id.ding_wei;
      AppCompatTextView dingWei = ViewBindings.findChildViewById(rootView, id);
      if (dingWei == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be the ConstraintLayout from item_location, or this cast throws
      // ClassCastException.
      return new ItemLocationBinding((ConstraintLayout) rootView, address, checkRb, dingWei, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
