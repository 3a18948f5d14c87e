/*
 * Binds the fragment_word_snatch_list layout to typed fields. That layout is a FrameLayout root
 * holding a CardView, a SmartRefreshLayout with its header and footer views, a RecyclerView and a
 * no-data include. The inflate overloads inflate the layout and call bind. bind resolves each id
 * in declaration order and builds the binding only when all are present. The first missing id
 * raises a NullPointerException that carries its resource name.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWordSnatchListBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, which the cast in bind enforces; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ClassicsFooter cf;

  @NonNull
  public final ClassicsHeader ch;

  /**
   * Binding of the included layout_no_data root, not the include's view itself; its inner views
   * are reached through it.
   */
  @NonNull
  public final LayoutNoDataBinding layoutNoData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The only RecyclerView here, looked up under the id rv_kind.
   */
  @NonNull
  public final RecyclerView rvKind;

  /**
   * Private, so each argument has already been null-checked by bind before it reaches this
   * constructor.
   */
  private FragmentWordSnatchListBinding(@NonNull FrameLayout rootView, @NonNull CardView card,
      @NonNull ClassicsFooter cf, @NonNull ClassicsHeader ch,
      @NonNull LayoutNoDataBinding layoutNoData, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvKind) {
    this.rootView = rootView;
    this.card = card;
    this.cf = cf;
    this.ch = ch;
    this.layoutNoData = layoutNoData;
    this.refreshLayout = refreshLayout;
    this.rvKind = rvKind;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordSnatchListBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordSnatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own FrameLayout root, which bind
    // casts.
    View root = inflater.inflate(R.layout.fragment_word_snatch_list, parent, false);
    // When this flag is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attaching happens before binding, so a missing id throws after the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWordSnatchListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example of the ordering: if card and refreshLayout are both absent, card is checked first
    // and is the one named in the exception.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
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

      id = R.id.layout_no_data;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      // Only the include's root is found here; LayoutNoDataBinding.bind then binds the views
      // inside it.
      LayoutNoDataBinding binding_layoutNoData = LayoutNoDataBinding.bind(layoutNoData);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_kind;
      RecyclerView rvKind = ViewBindings.findChildViewById(rootView, id);
      if (rvKind == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a non-FrameLayout root would throw
      // ClassCastException at this cast.
      return new FragmentWordSnatchListBinding((FrameLayout) rootView, card, cf, ch,
          binding_layoutNoData, refreshLayout, rvKind);
    }
    // Entered only through a break, so id is the first id not found, converted to its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException with the fixed prefix followed by that
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
