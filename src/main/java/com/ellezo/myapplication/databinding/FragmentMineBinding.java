/*
 * Binds fragment_mine. bind finds the included layout_mine and wraps it with
 * LayoutMineBinding.bind, then finds the SmartRefreshLayout, and builds an instance with the
 * FrameLayout root only when both exist. inflate inflates without attaching, adds to the parent
 * when asked, and delegates to bind. A missing id throws a NullPointerException naming the first
 * id not found.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the refresh layout of fragment_mine and the "my" page layout included inside it.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the included page layout rather than a View.
   */
  @NonNull
  public final LayoutMineBinding layoutMine;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull LayoutMineBinding layoutMine,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.layoutMine = layoutMine;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it even though
    // it does not attach the root.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_mine;
      View layoutMine = ViewBindings.findChildViewById(rootView, id);
      if (layoutMine == null) {
        break missingId;
      }
      LayoutMineBinding binding_layoutMine = LayoutMineBinding.bind(layoutMine);

      id = R.id.refreshLayout;
      // Both lookups start from rootView, so their order decides only which id is named when both
      // are missing.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentMineBinding((FrameLayout) rootView, binding_layoutMine, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
