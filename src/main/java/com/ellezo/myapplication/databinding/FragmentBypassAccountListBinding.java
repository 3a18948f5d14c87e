/*
 * Binds the fragment_bypass_account_list layout to typed fields: a RecyclerView, a button and
 * three included layouts, each stored as its own binding class. inflate builds the tree and hands
 * its root to bind. bind resolves the ids in a fixed order and wraps each included view right
 * after finding it. It throws on the first missing id, so only a full success reaches the private
 * constructor.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class FragmentBypassAccountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBarBinding layoutBar;

  /**
   * Like layoutBar and layoutNoData, this holds a nested binding object built from an included
   * view, not the view itself.
   */
  @NonNull
  public final LayoutLoadingPBinding layoutLoading;

  @NonNull
  public final LayoutNoDataBinding layoutNoData;

  @NonNull
  public final AppCompatButton login;

  /**
   * Only bound here. This class sets no adapter or layout manager on it, so the caller has to
   * supply them.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Receives the three nested bindings already built by bind, together with the two widgets found
   * directly.
   */
  private FragmentBypassAccountListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBarBinding layoutBar, @NonNull LayoutLoadingPBinding layoutLoading,
      @NonNull LayoutNoDataBinding layoutNoData, @NonNull AppCompatButton login,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.layoutBar = layoutBar;
    this.layoutLoading = layoutLoading;
    this.layoutNoData = layoutNoData;
    this.login = login;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBypassAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for adding the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBypassAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The explicit addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bypass_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBypassAccountListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Three of the five lookups are included layouts. Example: if layout_loading is absent, the
    // bar binding already built is dropped, the block breaks, and the message names
    // layout_loading.
    missingId: {
      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Wrapped only after its null check, so LayoutLoadingPBinding.bind never receives null.
      LayoutLoadingPBinding binding_layoutLoading = LayoutLoadingPBinding.bind(layoutLoading);

      id = R.id.layout_no_data;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      // Same pattern for layout_no_data: look up the view, check it for null, then wrap it in its
      // binding class.
      LayoutNoDataBinding binding_layoutNoData = LayoutNoDataBinding.bind(layoutNoData);

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Casting to LinearLayout throws a ClassCastException if the layout's root is another type,
      // even after all five lookups passed.
      return new FragmentBypassAccountListBinding((LinearLayout) rootView, binding_layoutBar,
          binding_layoutLoading, binding_layoutNoData, login, rv);
    }
    // Converts the failing id into its resource name, for example com.ellezo.myapplication:id/rv,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
