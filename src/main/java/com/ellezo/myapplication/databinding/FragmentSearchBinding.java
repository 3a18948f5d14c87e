/*
 * Gives typed field access to the seven named views of the search screen layout, built either by
 * inflate or by bind on an existing tree. Both inflate methods end in bind, which checks each id
 * in declaration order and throws on the first absent one, so a returned binding has every field
 * set. The two TagFlowLayout fields come from the com.zhy flow layout library and are looked up
 * the same way as the platform views.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The constructor is private, so bind is the only way an instance is made, and its fields cannot
 * be reassigned afterwards.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TagFlowLayout historySearch;

  @NonNull
  public final AppCompatTextView historyTv;

  @NonNull
  public final AppCompatImageView removeSearch;

  @NonNull
  public final AppCompatEditText search;

  @NonNull
  public final TagFlowLayout searchFind;

  @NonNull
  public final AppCompatImageView shoppingCart;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView back,
      @NonNull TagFlowLayout historySearch, @NonNull AppCompatTextView historyTv,
      @NonNull AppCompatImageView removeSearch, @NonNull AppCompatEditText search,
      @NonNull TagFlowLayout searchFind, @NonNull AppCompatImageView shoppingCart) {
    this.rootView = rootView;
    this.back = back;
    this.historySearch = historySearch;
    this.historyTv = historyTv;
    this.removeSearch = removeSearch;
    this.search = search;
    this.searchFind = searchFind;
    this.shoppingCart = shoppingCart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true, the root is added in the next
    // step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root to ConstraintLayout. A layout with a different root type fails with
   * ClassCastException only after all seven lookups have passed.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.history_search;
      // The generic lookup casts to TagFlowLayout at this assignment, so a view of another class
      // under history_search throws ClassCastException instead of being treated as missing.
      TagFlowLayout historySearch = ViewBindings.findChildViewById(rootView, id);
      if (historySearch == null) {
        break missingId;
      }

      id = R.id.history_tv;
      AppCompatTextView historyTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTv == null) {
        break missingId;
      }

      id = R.id.remove_search;
      AppCompatImageView removeSearch = ViewBindings.findChildViewById(rootView, id);
      if (removeSearch == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_find;
      TagFlowLayout searchFind = ViewBindings.findChildViewById(rootView, id);
      if (searchFind == null) {
        break missingId;
      }

      id = R.id.shopping_cart;
      AppCompatImageView shoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCart == null) {
        break missingId;
      }

      // Reached only after none of the seven lookups returned null.
      return new FragmentSearchBinding((ConstraintLayout) rootView, back, historySearch, historyTv,
          removeSearch, search, searchFind, shoppingCart);
    }
    // Gives a name such as "com.ellezo.myapplication:id/back" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if back is found but history_search is not, id still holds R.id.history_search,
    // so the message names that view and the later ones are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
