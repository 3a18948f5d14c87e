/*
 * Gives typed field access to the search results layout. That layout holds a SmartRefreshLayout
 * with its classic header and footer, a RecyclerView, a text field, a plain View and two included
 * layouts held as their own bindings. inflate creates the tree and calls bind. bind looks up nine
 * ids in order, wraps the loading and no-data includes with their binding classes, and throws on
 * the first missing id, so a returned instance has every field set.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Built only through bind because the constructor is private. Its final fields keep the binding
 * tied to one view tree.
 */
public final class FragmentSearchEngineResultsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ClassicsFooter cf;

  @NonNull
  public final ClassicsHeader ch;

  /**
   * Holds the loading include's binding, not its view. The refund layout's binding also holds one
   * of this type.
   */
  @NonNull
  public final LayoutLoadingPBinding layoutLoading;

  @NonNull
  public final LayoutNoDataBinding layoutNoData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatEditText search;

  @NonNull
  public final RecyclerView storeRv;

  /**
   * Declared as a plain View, so bind accepts a view of any class under this id and does no
   * narrower cast.
   */
  @NonNull
  public final View xian;

  private FragmentSearchEngineResultsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView back, @NonNull ClassicsFooter cf, @NonNull ClassicsHeader ch,
      @NonNull LayoutLoadingPBinding layoutLoading, @NonNull LayoutNoDataBinding layoutNoData,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatEditText search,
      @NonNull RecyclerView storeRv, @NonNull View xian) {
    this.rootView = rootView;
    this.back = back;
    this.cf = cf;
    this.ch = ch;
    this.layoutLoading = layoutLoading;
    this.layoutNoData = layoutNoData;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.storeRv = storeRv;
    this.xian = xian;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchEngineResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is then called on it
   * after inflation.
   */
  @NonNull
  public static FragmentSearchEngineResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; false keeps the inflater from attaching the
    // root itself.
    View root = inflater.inflate(R.layout.fragment_search_engine_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchEngineResultsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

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

      id = R.id.layout_loading;
      // Only the include's root carries this id, so it is found as a generic View and wrapped on
      // the following line.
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

      // This id is written in camel case in R.id, unlike the underscore ids around it, and the
      // field keeps that same name.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.store_rv;
      RecyclerView storeRv = ViewBindings.findChildViewById(rootView, id);
      if (storeRv == null) {
        break missingId;
      }

      id = R.id.xian;
      View xian = ViewBindings.findChildViewById(rootView, id);
      if (xian == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast to FrameLayout matches the type
      // getRoot returns, and a different root type fails here with ClassCastException.
      return new FragmentSearchEngineResultsBinding((FrameLayout) rootView, back, cf, ch,
          binding_layoutLoading, binding_layoutNoData, refreshLayout, search, storeRv, xian);
    }
    // Only the first missing view is reported, by full name such as
    // "com.ellezo.myapplication:id/cf".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
