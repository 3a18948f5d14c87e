/*
 * Builds and binds the order-status screen's views. inflate creates the tree from
 * R.layout.fragment_order_status, and bind resolves a ClassicsFooter, a ClassicsHeader, a
 * SmartRefreshLayout, a RecyclerView and one included layout. These are stored as final fields
 * through the private constructor. A single missing view makes bind throw instead of returning a
 * partly filled binding.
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
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOrderStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ClassicsFooter cf;

  @NonNull
  public final ClassicsHeader ch;

  @NonNull
  public final LayoutNoDataBinding layoutNoData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Reached only from bind, once all five lookups have returned non-null.
   */
  private FragmentOrderStatusBinding(@NonNull FrameLayout rootView, @NonNull ClassicsFooter cf,
      @NonNull ClassicsHeader ch, @NonNull LayoutNoDataBinding layoutNoData,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.cf = cf;
    this.ch = ch;
    this.layoutNoData = layoutNoData;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; the view joins it only through
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderStatusBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // The five lookups run in this order and the first null one ends the block. If ch and rv
      // were both missing, only ch would be named.
      id = R.id.cf;
      ClassicsFooter cf = ViewBindings.findChildViewById(rootView, id);
      if (cf == null) {
        break missingId;
      }

      id = R.id.ch;
      ClassicsHeader ch = ViewBindings.findChildViewById(rootView, id);
      if (ch == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      View layout_no_data = ViewBindings.findChildViewById(rootView, id);
      if (layout_no_data == null) {
        break missingId;
      }
      // LayoutNoDataBinding.bind runs right after its container is found, before refreshLayout and
      // rv are checked.
      LayoutNoDataBinding binding_layoutNoData = LayoutNoDataBinding.bind(layout_no_data);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; otherwise ClassCastException is thrown even
      // though every child was found.
      return new FragmentOrderStatusBinding((FrameLayout) rootView, cf, ch, binding_layoutNoData,
          refreshLayout, rv);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
