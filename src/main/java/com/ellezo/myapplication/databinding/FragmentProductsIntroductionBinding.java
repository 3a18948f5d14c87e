/*
 * Wraps the inflated fragment_products_introduction layout in an object that holds typed
 * references to its views, so callers read them as fields instead of looking them up again. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up each required
 * child by id, wraps the three included sub-layouts in their own binding classes, and calls the
 * private constructor only when every lookup has succeeded. An instance holds nothing but these
 * final references, so it stays tied to the one view tree it was built from.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentProductsIntroductionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as FrameLayout because bind casts to that type before it
   * builds the binding.
   */
  @NonNull
  private final FrameLayout rootView;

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
  public final AppCompatButton login;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TagFlowLayout tag;

  private FragmentProductsIntroductionBinding(@NonNull FrameLayout rootView,
      @NonNull ClassicsFooter cf, @NonNull ClassicsHeader ch, @NonNull LayoutBarBinding layoutBar,
      @NonNull LayoutLoadingPBinding layoutLoading, @NonNull LayoutNoDataBinding layoutNoData,
      @NonNull AppCompatButton login, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TagFlowLayout tag) {
    this.rootView = rootView;
    this.cf = cf;
    this.ch = ch;
    this.layoutBar = layoutBar;
    this.layoutLoading = layoutLoading;
    this.layoutNoData = layoutNoData;
    this.login = login;
    this.refreshLayout = refreshLayout;
    this.tag = tag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached anywhere and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than the
    // parent. A non-null parent only supplies LayoutParams, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_products_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsIntroductionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Every break in this labeled block skips the constructor call and falls through to the throw
    // after the block, so a successful bind returns from inside the block.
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
      // The included bar is first found as a plain View and then handed to LayoutBarBinding.bind,
      // so callers reach it through the nested binding rather than as a raw View.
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

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tag;
      TagFlowLayout tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // Reached only after all eight lookups have succeeded. The cast assumes that the layout's
      // root is a FrameLayout.
      return new FragmentProductsIntroductionBinding((FrameLayout) rootView, cf, ch,
          binding_layoutBar, binding_layoutLoading, binding_layoutNoData, login, refreshLayout,
          tag);
    }
    // Resource names look like "com.ellezo.myapplication:id/tag", so the message would read
    // "Missing required view with ID: com.ellezo.myapplication:id/tag".
    String missingId = rootView.getResources().getResourceName(id);
    // The check order decides which id is reported when several views are missing: with both cf
    // and tag absent, only cf is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
