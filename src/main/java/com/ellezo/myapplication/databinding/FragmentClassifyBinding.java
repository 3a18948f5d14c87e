/*
 * Binds the views of the fragment_classify layout to typed final fields, so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and passes its root to
 * bind. Bind resolves each required child by ID in a fixed order, wraps the two included layouts
 * in their own bindings, and builds the object through the private constructor. A missing child
 * stops binding with a NullPointerException naming that ID, so any returned instance holds all
 * thirteen child references plus the FrameLayout root.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentClassifyBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed FrameLayout because bind casts the inflated
   * root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ClassicsFooter cf;

  @NonNull
  public final ClassicsHeader ch;

  @NonNull
  public final RecyclerView commodityRv;

  @NonNull
  public final AppCompatTextView complete;

  /**
   * Wraps the included layout_loading view; that binding's own bind has already resolved the
   * included layout's children.
   */
  @NonNull
  public final LayoutLoadingPBinding layoutLoading;

  @NonNull
  public final LayoutNoDataBinding layoutNoData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView search;

  @NonNull
  public final AppCompatImageView shoppingCart;

  @NonNull
  public final View xian;

  @NonNull
  public final RecyclerView xiaoRv;

  private FragmentClassifyBinding(@NonNull FrameLayout rootView, @NonNull View bg,
      @NonNull ClassicsFooter cf, @NonNull ClassicsHeader ch, @NonNull RecyclerView commodityRv,
      @NonNull AppCompatTextView complete, @NonNull LayoutLoadingPBinding layoutLoading,
      @NonNull LayoutNoDataBinding layoutNoData, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv, @NonNull AppCompatTextView search,
      @NonNull AppCompatImageView shoppingCart, @NonNull View xian, @NonNull RecyclerView xiaoRv) {
    this.rootView = rootView;
    this.bg = bg;
    this.cf = cf;
    this.ch = ch;
    this.commodityRv = commodityRv;
    this.complete = complete;
    this.layoutLoading = layoutLoading;
    this.layoutNoData = layoutNoData;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.search = search;
    this.shoppingCart = shoppingCart;
    this.xian = xian;
    this.xiaoRv = xiaoRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and stays detached
    // from any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand gives bind the layout's own
    // root; a non-null parent still supplies layout parameters for it.
    View root = inflater.inflate(R.layout.fragment_classify, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so breaking out leaves id set to the first
    // missing view. For example, if bg is found but cf is not, id equals R.id.cf and the exception
    // names that resource.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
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

      id = R.id.commodity_rv;
      RecyclerView commodityRv = ViewBindings.findChildViewById(rootView, id);
      if (commodityRv == null) {
        break missingId;
      }

      id = R.id.complete;
      AppCompatTextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // Included layouts are looked up as plain View and then handed to their binding class, whose
      // bind can itself throw for children missing inside the include.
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

      id = R.id.search;
      AppCompatTextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.shopping_cart;
      AppCompatImageView shoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCart == null) {
        break missingId;
      }

      id = R.id.xian;
      View xian = ViewBindings.findChildViewById(rootView, id);
      if (xian == null) {
        break missingId;
      }

      id = R.id.xiao_rv;
      RecyclerView xiaoRv = ViewBindings.findChildViewById(rootView, id);
      if (xiaoRv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root class fails here with
      // a ClassCastException.
      return new FragmentClassifyBinding((FrameLayout) rootView, bg, cf, ch, commodityRv, complete,
          binding_layoutLoading, binding_layoutNoData, refreshLayout, rv, search, shoppingCart, xian,
          xiaoRv);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
