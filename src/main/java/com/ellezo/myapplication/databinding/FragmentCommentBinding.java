/*
 * Binds the views of the fragment_comment layout, which has a FrameLayout root, to typed final
 * fields. The inflate overloads produce the tree and pass its root to bind. Bind checks six IDs in
 * order and wraps the layout_no_data include in its own binding, then calls the private
 * constructor. A missing view raises a NullPointerException naming its ID, so a returned instance
 * never holds null references.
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

public final class FragmentCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ClassicsFooter cf;

  @NonNull
  public final ClassicsHeader ch;

  @NonNull
  public final LayoutNoDataBinding layoutNoData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvKind;

  /**
   * Reached only from bind, after each argument has been found.
   */
  private FragmentCommentBinding(@NonNull FrameLayout rootView, @NonNull CardView card,
      @NonNull ClassicsFooter cf, @NonNull ClassicsHeader ch, @NonNull LayoutNoDataBinding layoutNoData,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvKind) {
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
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards means bind always receives the layout's root rather
    // than the parent; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block leaves id at the lookup that failed. For example, with card, cf
    // and ch present but layout_no_data absent, id is R.id.layout_no_data when control reaches the
    // throw.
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
      // Looked up as a plain View because it is an include; LayoutNoDataBinding.bind then binds
      // its contents and can throw for its own missing children.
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

      id = R.id.rv_kind;
      RecyclerView rvKind = ViewBindings.findChildViewById(rootView, id);
      if (rvKind == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a FrameLayout, otherwise a ClassCastException is
      // thrown here.
      return new FragmentCommentBinding((FrameLayout) rootView, card, cf, ch, binding_layoutNoData,
          refreshLayout, rvKind);
    }
    // Reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
