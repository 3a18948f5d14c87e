/*
 * Gives typed access to the views of the fragment_shopping_cart layout that bind looks up,
 * including three included layouts that each get their own binding class. Both inflate overloads
 * end in bind. bind checks each required id in a fixed order and constructs the binding only when
 * all are found and the root is a FrameLayout. Otherwise it throws, so a caller never gets a
 * binding with null fields.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentShoppingCartBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ClassicsFooter cf;

  @NonNull
  public final ClassicsHeader ch;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final AppCompatTextView decimalsNumber;

  @NonNull
  public final LayoutBarBinding layoutBar;

  @NonNull
  public final LayoutLoadingPBinding layoutLoading;

  /**
   * Nested binding for the include under layout_no_data. Its inner views are checked by
   * LayoutNoDataBinding.bind while this binding is being built.
   */
  @NonNull
  public final LayoutNoDataBinding layoutNoData;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final ConstraintLayout pay;

  /**
   * A SmartRefreshLayout from a third-party library. bind requires a view of this class under the
   * refreshLayout id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView wholeNumber;

  /**
   * Private, so instances are created only in bind, after every lookup has succeeded.
   */
  private FragmentShoppingCartBinding(@NonNull FrameLayout rootView, @NonNull ClassicsFooter cf,
      @NonNull ClassicsHeader ch, @NonNull CheckBox checkAll, @NonNull AppCompatButton confirm,
      @NonNull AppCompatTextView decimalsNumber, @NonNull LayoutBarBinding layoutBar,
      @NonNull LayoutLoadingPBinding layoutLoading, @NonNull LayoutNoDataBinding layoutNoData,
      @NonNull LinearLayout ll1, @NonNull ConstraintLayout pay,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull AppCompatTextView wholeNumber) {
    this.rootView = rootView;
    this.cf = cf;
    this.ch = ch;
    this.checkAll = checkAll;
    this.confirm = confirm;
    this.decimalsNumber = decimalsNumber;
    this.layoutBar = layoutBar;
    this.layoutLoading = layoutLoading;
    this.layoutNoData = layoutNoData;
    this.ll1 = ll1;
    this.pay = pay;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.wholeNumber = wholeNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the parent, when given, only determines the layout params the
    // root receives. Adding the root is done manually below.
    View root = inflater.inflate(R.layout.fragment_shopping_cart, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id whose lookup returns null and reports that id. Example: with
   * layout_loading and rv both missing, layout_loading is checked first, so it is the one named in
   * the exception.
   */
  @NonNull
  public static FragmentShoppingCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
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

      id = R.id.check_all;
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.decimals_number;
      AppCompatTextView decimalsNumber = ViewBindings.findChildViewById(rootView, id);
      if (decimalsNumber == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      // Each of the three includes is bound right after it is found. An error inside an include's
      // own bind stops this method before any later id is checked.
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

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.pay;
      ConstraintLayout pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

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

      id = R.id.whole_number;
      AppCompatTextView wholeNumber = ViewBindings.findChildViewById(rootView, id);
      if (wholeNumber == null) {
        break missingId;
      }

      // The FrameLayout cast of the root runs last, after all children are found. A root of
      // another class fails here with ClassCastException.
      return new FragmentShoppingCartBinding((FrameLayout) rootView, cf, ch, checkAll, confirm,
          decimalsNumber, binding_layoutBar, binding_layoutLoading, binding_layoutNoData, ll1, pay,
          refreshLayout, rv, wholeNumber);
    }
    // Reached only through a break; id still holds the missing resource, which getResourceName
    // formats as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
