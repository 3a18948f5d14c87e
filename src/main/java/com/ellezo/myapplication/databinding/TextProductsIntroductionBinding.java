/*
 * Binds the text_products_introduction layout, a ConstraintLayout root holding a CheckBox and two
 * AppCompatTextView children, to public final fields. inflate builds the tree and passes it to
 * bind, which looks up cb, tv and view in that order and throws naming the first one that is
 * missing.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class TextProductsIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView view;

  private TextProductsIntroductionBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cb,
      @NonNull AppCompatTextView tv, @NonNull AppCompatTextView view) {
    this.rootView = rootView;
    this.cb = cb;
    this.tv = tv;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextProductsIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextProductsIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not the parent, is returned while the parent still
    // supplies layout params; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.text_products_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextProductsIntroductionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // If cb is present but tv is absent, the break leaves id at R.id.tv and view is never looked
    // up, so the exception names tv only.
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.view;
      AppCompatTextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, even after all three
      // children were found.
      return new TextProductsIntroductionBinding((ConstraintLayout) rootView, cb, tv, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
