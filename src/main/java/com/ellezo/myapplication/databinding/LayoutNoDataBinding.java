/*
 * Binds the layout_no_data layout, whose root is a ConstraintLayout, to typed fields: inflate
 * creates the tree, optionally adds it to a parent and hands it to bind, which finds three
 * required children by id and then builds the instance. The view field is not looked up at all but
 * is the root itself, so view and getRoot return the same object.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final TextView msg;

  @NonNull
  public final ConstraintLayout view;

  private LayoutNoDataBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgStart,
      @NonNull ConstraintLayout ll, @NonNull TextView msg, @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.imgStart = imgStart;
    this.ll = ll;
    this.msg = msg;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what gets bound; the
    // parent only supplies layout params, and addView below attaches it, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so if img_start and ll are found but msg is not, the
    // thrown message names the msg resource.
    missingId: {
      id = R.id.img_start;
      ImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.ll;
      ConstraintLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // The root is reused for view instead of being searched for among its children; a root that
      // is not a ConstraintLayout fails this cast with a ClassCastException rather than the
      // missing-view error.
      ConstraintLayout view = (ConstraintLayout) rootView;

      return new LayoutNoDataBinding((ConstraintLayout) rootView, imgStart, ll, msg, view);
    }
    // Only reached via a break, when id holds the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
