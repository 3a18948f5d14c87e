/*
 * Binds the views of the fragment_collector layout, whose root is a LinearLayout, to typed final
 * fields. The inflate overloads create the tree and pass its root to bind. Bind looks up six
 * children by ID in a fixed order and turns the two includes, layout_bar and layout_no_data, into
 * nested bindings. The first missing ID ends binding with a NullPointerException, so a returned
 * object has every field set.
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

public final class FragmentCollectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsFooter cf;

  @NonNull
  public final ClassicsHeader ch;

  @NonNull
  public final LayoutBarBinding layoutBar;

  @NonNull
  public final LayoutNoDataBinding layoutNoData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Called only from bind with arguments that have all passed the null checks.
   */
  private FragmentCollectorBinding(@NonNull LinearLayout rootView, @NonNull ClassicsFooter cf,
      @NonNull ClassicsHeader ch, @NonNull LayoutBarBinding layoutBar,
      @NonNull LayoutNoDataBinding layoutNoData, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.cf = cf;
    this.ch = ch;
    this.layoutBar = layoutBar;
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
  public static FragmentCollectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own LinearLayout; attaching,
    // when requested, happens on the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_collector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it identifies the first absent view.
    // If cf, ch and layout_bar are found but layout_no_data is not, the message names
    // layout_no_data.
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
      // The include is found as a plain View; LayoutBarBinding.bind then resolves its inner views
      // and may throw on its own.
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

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

      // Casting to LinearLayout throws ClassCastException if the layout's root element is of
      // another class.
      return new FragmentCollectorBinding((LinearLayout) rootView, cf, ch, binding_layoutBar,
          binding_layoutNoData, refreshLayout, rv);
    }
    // Converts the integer ID held in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
