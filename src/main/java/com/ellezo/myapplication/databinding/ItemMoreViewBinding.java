/*
 * Binds item_more_view: a ConstraintLayout root with a text view named more and a ProgressBar
 * named pro. inflate produces the view tree, and bind resolves both children, throwing if either
 * is absent.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class ItemMoreViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView more;

  @NonNull
  public final ProgressBar pro;

  private ItemMoreViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView more,
      @NonNull ProgressBar pro) {
    this.rootView = rootView;
    this.more = more;
    this.pro = pro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreViewBinding bind(@NonNull View rootView) {
    int id;
    // more is checked before pro, so when both are missing the error names more.
    missingId: {
      id = R.id.more;
      AppCompatTextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.pro;
      ProgressBar pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      return new ItemMoreViewBinding((ConstraintLayout) rootView, more, pro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into a readable name, such as
    // "com.ellezo.myapplication:id/pro", for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
