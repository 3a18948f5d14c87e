/*
 * Binds the item_label_added layout, a ConstraintLayout root containing a nested ConstraintLayout
 * with ID close and a TextView with ID tv. inflate builds the tree and passes the root to bind.
 * bind looks up both IDs in that order and throws a NullPointerException naming the first one
 * absent.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class ItemLabelAddedBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; it shares the ConstraintLayout type with close but is a
   * different view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so a listener set on it covers the whole container with that ID.
   */
  @NonNull
  public final ConstraintLayout close;

  @NonNull
  public final TextView tv;

  private ItemLabelAddedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout close, @NonNull TextView tv) {
    this.rootView = rootView;
    this.close = close;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_label_added, parent, false);
    // A null parent with attachToParent true fails here, so parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelAddedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // close is looked up before tv. If close is found and tv is not, id is R.id.tv when the break
    // reaches the throw.
    missingId: {
      id = R.id.close;
      ConstraintLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout.
      return new ItemLabelAddedBinding((ConstraintLayout) rootView, close, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
