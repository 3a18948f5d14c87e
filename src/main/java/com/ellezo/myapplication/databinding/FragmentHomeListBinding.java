/*
 * View binding for fragment_home_list: a FrameLayout root holding a RecyclerView and an included
 * empty-state layout. bind finds the include first and wraps it in its own LayoutNoDataBinding,
 * then finds the list; either one missing throws with the name of that id.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

/**
 * Holds the list and the included empty-state layout of fragment_home_list.
 */
public final class FragmentHomeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a raw view, so callers reach the include's children through its
   * own fields.
   */
  @NonNull
  public final LayoutNoDataBinding layoutNoData;

  @NonNull
  public final RecyclerView rv;

  private FragmentHomeListBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutNoDataBinding layoutNoData, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_no_data;
      // The include is found as a plain View, since its type is decided by the included layout,
      // and only then wrapped.
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      // Runs before rv is looked up, so anything LayoutNoDataBinding.bind throws comes out ahead
      // of a missing-rv error.
      LayoutNoDataBinding binding_layoutNoData = LayoutNoDataBinding.bind(layoutNoData);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentHomeListBinding((FrameLayout) rootView, binding_layoutNoData, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
