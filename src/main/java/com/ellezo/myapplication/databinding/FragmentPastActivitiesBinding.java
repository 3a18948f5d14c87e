/*
 * Builds and binds the past-activities screen's views. inflate creates the tree from
 * R.layout.fragment_past_activities and passes the root to bind. bind resolves a ClassicsFooter, a
 * ClassicsHeader, a SmartRefreshLayout, a RecyclerView and three included layouts, each included
 * layout wrapped in its own binding class. All of these end up as final fields set once by the
 * private constructor. bind either returns a binding with every field non-null or throws naming
 * the first view it could not find.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPastActivitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsFooter cf;

  @NonNull
  public final ClassicsHeader ch;

  @NonNull
  public final LayoutBarBinding layoutBar;

  @NonNull
  public final LayoutLoadingPBinding layoutLoading;

  @NonNull
  public final LayoutNoDataBinding layoutNoData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private, so instances come only from bind, after each view lookup has returned non-null.
   */
  private FragmentPastActivitiesBinding(@NonNull LinearLayout rootView, @NonNull ClassicsFooter cf,
      @NonNull ClassicsHeader ch, @NonNull LayoutBarBinding layoutBar,
      @NonNull LayoutLoadingPBinding layoutLoading, @NonNull LayoutNoDataBinding layoutNoData,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.cf = cf;
    this.ch = ch;
    this.layoutBar = layoutBar;
    this.layoutLoading = layoutLoading;
    this.layoutNoData = layoutNoData;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPastActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPastActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the view is attached only by the addView below and
    // never twice.
    View root = inflater.inflate(R.layout.fragment_past_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPastActivitiesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // Checked in declaration order. A layout missing layout_loading and rv fails on
      // layout_loading, and the rv lookup never happens.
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

      id = R.id.layout_bar;
      View layout_bar = ViewBindings.findChildViewById(rootView, id);
      if (layout_bar == null) {
        break missingId;
      }
      // Each included container is turned into its binding right after it is found. The nested
      // bind calls therefore run in the order layoutBar, layoutLoading, layoutNoData, between the
      // outer lookups.
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layout_bar);

      id = R.id.layout_loading;
      View layout_loading = ViewBindings.findChildViewById(rootView, id);
      if (layout_loading == null) {
        break missingId;
      }
      LayoutLoadingPBinding binding_layoutLoading = LayoutLoadingPBinding.bind(layout_loading);

      id = R.id.layout_no_data;
      View layout_no_data = ViewBindings.findChildViewById(rootView, id);
      if (layout_no_data == null) {
        break missingId;
      }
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

      // Needs a LinearLayout root; another root type throws ClassCastException at this cast.
      return new FragmentPastActivitiesBinding((LinearLayout) rootView, cf, ch, binding_layoutBar,
          binding_layoutLoading, binding_layoutNoData, refreshLayout, rv);
    }
    // Only reached by break, with id set to the lookup that failed; getResourceName converts it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
