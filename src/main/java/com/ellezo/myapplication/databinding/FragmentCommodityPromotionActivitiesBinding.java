/*
 * Holds typed references to the views of the fragment_commodity_promotion_activities layout. Its
 * refresh container, header, footer and list are exposed directly, while the included bar, loading
 * and no-data layouts are exposed as nested bindings. inflate inflates the layout and passes its
 * root to bind, which looks up each id in turn and throws a NullPointerException naming the first
 * one it cannot find.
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

public final class FragmentCommodityPromotionActivitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsFooter cf;

  @NonNull
  public final ClassicsHeader ch;

  /**
   * Nested binding for the included bar layout; layoutLoading and layoutNoData below are held the
   * same way, as bindings rather than views.
   */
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

  private FragmentCommodityPromotionActivitiesBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsFooter cf, @NonNull ClassicsHeader ch, @NonNull LayoutBarBinding layoutBar,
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
  public static FragmentCommodityPromotionActivitiesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommodityPromotionActivitiesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView so that bind
    // receives the inflated root and not the parent, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_commodity_promotion_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommodityPromotionActivitiesBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that lookup's id; for example, a missing
    // layout_no_data view leaves id at R.id.layout_no_data, and the throw below names it.
    missingId: {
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
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      // Each included view is wrapped by its own binding class right after it is found, so the
      // constructor receives bindings for the bar, loading and no-data layouts.
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      LayoutLoadingPBinding binding_layoutLoading = LayoutLoadingPBinding.bind(layoutLoading);

      id = R.id.layout_no_data;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_layoutNoData = LayoutNoDataBinding.bind(layoutNoData);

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

      // Reached only when every lookup succeeded; the cast requires rootView to be a LinearLayout,
      // the type getRoot returns.
      return new FragmentCommodityPromotionActivitiesBinding((LinearLayout) rootView, cf, ch,
          binding_layoutBar, binding_layoutLoading, binding_layoutNoData, refreshLayout, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
