/*
 * Binds the fragment_store layout, whose required views include a search field, a shopping-cart
 * image, a recycler view for the list and a plain View named xian, plus refresh widgets and two
 * included layouts. Inflation always ends in bind. bind looks up ten references in a fixed order
 * and returns a binding only when all are present. Otherwise it throws with the name of the first
 * missing id. The FrameLayout root is reached through getRoot.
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

public final class FragmentStoreBinding implements ViewBinding {
  /**
   * Private root view. bind has cast it to FrameLayout, and getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ClassicsFooter cf;

  @NonNull
  public final ClassicsHeader ch;

  /**
   * Typed wrapper over the included loading layout, created through LayoutLoadingPBinding.bind.
   */
  @NonNull
  public final LayoutLoadingPBinding layoutLoading;

  @NonNull
  public final LayoutNoDataBinding layoutNoData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as AppCompatEditText, so callers can read and set its text without a cast.
   */
  @NonNull
  public final AppCompatEditText search;

  @NonNull
  public final AppCompatImageView shoppingCart;

  @NonNull
  public final RecyclerView storeRv;

  /**
   * Held only as View, so callers get just the base View methods from this reference.
   */
  @NonNull
  public final View xian;

  /**
   * Callable only from bind, after each of the ten references has been found.
   */
  private FragmentStoreBinding(@NonNull FrameLayout rootView, @NonNull ClassicsFooter cf,
      @NonNull ClassicsHeader ch, @NonNull LayoutLoadingPBinding layoutLoading,
      @NonNull LayoutNoDataBinding layoutNoData, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatEditText search, @NonNull AppCompatImageView shoppingCart,
      @NonNull RecyclerView storeRv, @NonNull View xian) {
    this.rootView = rootView;
    this.cf = cf;
    this.ch = ch;
    this.layoutLoading = layoutLoading;
    this.layoutNoData = layoutNoData;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.shoppingCart = shoppingCart;
    this.storeRv = storeRv;
    this.xian = xian;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container-specific layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. The attach flag is always false
    // here, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block. A break from any lookup skips the return and leaves id naming the view that
    // was not found.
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

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Binding the included layout here means a view missing inside it fails in that class's own
      // bind, before the later lookups run.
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

      // Lookups follow declaration order, so with several views missing the exception names the
      // earliest one in this sequence.
      id = R.id.search;
      AppCompatEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.shopping_cart;
      AppCompatImageView shoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCart == null) {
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

      // Reached only after all ten lookups succeed. The cast fails with a ClassCastException if
      // the layout's root is not a FrameLayout.
      return new FragmentStoreBinding((FrameLayout) rootView, cf, ch, binding_layoutLoading,
          binding_layoutNoData, refreshLayout, search, shoppingCart, storeRv, xian);
    }
    // For example, if every view but shopping_cart is present, id still holds R.id.shopping_cart
    // here, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
