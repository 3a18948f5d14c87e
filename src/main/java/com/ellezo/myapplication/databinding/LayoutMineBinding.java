/*
 * Gives typed access to the views of the layout_mine layout, whose root is a CoordinatorLayout.
 * Both inflate methods build the view tree and pass its root to bind. bind looks up every required
 * child by id in field order, wraps the two included layouts in their own binding objects, and
 * passes everything to the private constructor. The object then only holds these references, with
 * getRoot returning the root. The first id not found ends bind with a NullPointerException that
 * names it.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;
import com.google.android.material.appbar.AppBarLayout;

public final class LayoutMineBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout afterSales;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayout browsingHistory;

  @NonNull
  public final CardView card;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final LinearLayout collector;

  @NonNull
  public final LinearLayout commonProblem;

  @NonNull
  public final LinearLayout def;

  @NonNull
  public final FrameLayout fragmentTj;

  /**
   * A binding object rather than a view: bind builds it from the view found under
   * R.id.layout_loading, so the included layout's views are reached through it.
   */
  @NonNull
  public final LayoutLoadingPBinding layoutLoading;

  /**
   * Built the same way as layoutLoading, from the view found under R.id.layout_no_data.
   */
  @NonNull
  public final LayoutNoDataBinding layoutNoData;

  @NonNull
  public final LinearLayout llShoppingCart;

  @NonNull
  public final LinearLayout llTj;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatImageView msg;

  @NonNull
  public final LinearLayout pastActivities;

  @NonNull
  public final AppCompatTextView phone;

  @NonNull
  public final LinearLayout remainEvaluated;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout shopAttention;

  @NonNull
  public final LinearLayout shopSetting;

  @NonNull
  public final AppCompatTextView tabName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvVip;

  @NonNull
  public final LinearLayout unpaid;

  /**
   * Declared as plain View, so whatever view class carries view_2 in the layout is accepted
   * without a cast failure.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final AppCompatButton vip;

  @NonNull
  public final LinearLayout waitReceiving;

  /**
   * Private so instances come only from bind after all 32 lookups succeeded; arguments are stored
   * as given, the two included layouts arriving as binding objects.
   */
  private LayoutMineBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout afterSales,
      @NonNull AppBarLayout appbarLayout, @NonNull LinearLayout browsingHistory,
      @NonNull CardView card, @NonNull CardView card2, @NonNull CardView card3,
      @NonNull ConstraintLayout clHead, @NonNull LinearLayout collector,
      @NonNull LinearLayout commonProblem, @NonNull LinearLayout def,
      @NonNull FrameLayout fragmentTj, @NonNull LayoutLoadingPBinding layoutLoading,
      @NonNull LayoutNoDataBinding layoutNoData, @NonNull LinearLayout llShoppingCart,
      @NonNull LinearLayout llTj, @NonNull LinearLayout location, @NonNull AppCompatImageView logo,
      @NonNull AppCompatImageView msg, @NonNull LinearLayout pastActivities,
      @NonNull AppCompatTextView phone, @NonNull LinearLayout remainEvaluated,
      @NonNull RecyclerView rv, @NonNull LinearLayout shopAttention,
      @NonNull LinearLayout shopSetting, @NonNull AppCompatTextView tabName,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvVip,
      @NonNull LinearLayout unpaid, @NonNull View view2, @NonNull AppCompatButton vip,
      @NonNull LinearLayout waitReceiving) {
    this.rootView = rootView;
    this.afterSales = afterSales;
    this.appbarLayout = appbarLayout;
    this.browsingHistory = browsingHistory;
    this.card = card;
    this.card2 = card2;
    this.card3 = card3;
    this.clHead = clHead;
    this.collector = collector;
    this.commonProblem = commonProblem;
    this.def = def;
    this.fragmentTj = fragmentTj;
    this.layoutLoading = layoutLoading;
    this.layoutNoData = layoutNoData;
    this.llShoppingCart = llShoppingCart;
    this.llTj = llTj;
    this.location = location;
    this.logo = logo;
    this.msg = msg;
    this.pastActivities = pastActivities;
    this.phone = phone;
    this.remainEvaluated = remainEvaluated;
    this.rv = rv;
    this.shopAttention = shopAttention;
    this.shopSetting = shopSetting;
    this.tabName = tabName;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvVip = tvVip;
    this.unpaid = unpaid;
    this.view2 = view2;
    this.vip = vip;
    this.waitReceiving = waitReceiving;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root on every call; nothing is inflated or looked up again.
    return rootView;
  }

  @NonNull
  public static LayoutMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no parent layout params; the caller
    // adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is the layout's own root rather than parent,
    // and parent only supplies layout params; attaching is done by the lines below.
    View root = inflater.inflate(R.layout.layout_mine, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view is reported only after the tree may already have been added to parent,
    // since bind runs last.
    return bind(root);
  }

  @NonNull
  public static LayoutMineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so it can be reported.
    int id;
    // Each failed check breaks out of this block with id holding the id that was not found; for
    // example, if the first three lookups succeed and card is missing, id is R.id.card when
    // control reaches the error code.
    missingId: {
      id = R.id.after_sales;
      // Assignment casts the generic result to the declared type, so an id on a view of another
      // class throws ClassCastException instead of taking the missing-view path.
      LinearLayout afterSales = ViewBindings.findChildViewById(rootView, id);
      if (afterSales == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.browsing_history;
      LinearLayout browsingHistory = ViewBindings.findChildViewById(rootView, id);
      if (browsingHistory == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card_3;
      CardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.collector;
      LinearLayout collector = ViewBindings.findChildViewById(rootView, id);
      if (collector == null) {
        break missingId;
      }

      id = R.id.common_problem;
      LinearLayout commonProblem = ViewBindings.findChildViewById(rootView, id);
      if (commonProblem == null) {
        break missingId;
      }

      id = R.id.def;
      LinearLayout def = ViewBindings.findChildViewById(rootView, id);
      if (def == null) {
        break missingId;
      }

      id = R.id.fragment_tj;
      FrameLayout fragmentTj = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTj == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // Found as a plain View because only its presence is tested here; the typed access comes
      // from the binding object built on the next step.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Built at once, before the later lookups, so anything LayoutLoadingPBinding.bind does with
      // this view happens before ids further down this method are checked.
      LayoutLoadingPBinding binding_layoutLoading = LayoutLoadingPBinding.bind(layoutLoading);

      id = R.id.layout_no_data;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      // Same pattern as the loading include: presence checked first, then the included root is
      // handed to its own binding class before checking continues.
      LayoutNoDataBinding binding_layoutNoData = LayoutNoDataBinding.bind(layoutNoData);

      id = R.id.ll_shopping_cart;
      LinearLayout llShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (llShoppingCart == null) {
        break missingId;
      }

      id = R.id.ll_tj;
      LinearLayout llTj = ViewBindings.findChildViewById(rootView, id);
      if (llTj == null) {
        break missingId;
      }

      id = R.id.location;
      LinearLayout location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.msg;
      AppCompatImageView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.past_activities;
      LinearLayout pastActivities = ViewBindings.findChildViewById(rootView, id);
      if (pastActivities == null) {
        break missingId;
      }

      id = R.id.phone;
      AppCompatTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.remain_evaluated;
      LinearLayout remainEvaluated = ViewBindings.findChildViewById(rootView, id);
      if (remainEvaluated == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.shop_attention;
      LinearLayout shopAttention = ViewBindings.findChildViewById(rootView, id);
      if (shopAttention == null) {
        break missingId;
      }

      id = R.id.shop_setting;
      LinearLayout shopSetting = ViewBindings.findChildViewById(rootView, id);
      if (shopSetting == null) {
        break missingId;
      }

      id = R.id.tab_name;
      AppCompatTextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      AppCompatTextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.unpaid;
      LinearLayout unpaid = ViewBindings.findChildViewById(rootView, id);
      if (unpaid == null) {
        break missingId;
      }

      // The resource id view_2 maps to the field view2; as a plain View it needs no particular
      // class.
      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.vip;
      AppCompatButton vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.wait_receiving;
      LinearLayout waitReceiving = ViewBindings.findChildViewById(rootView, id);
      if (waitReceiving == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded; the cast comes after them, so a root that has
      // every child but is not a CoordinatorLayout still fails here with ClassCastException.
      return new LayoutMineBinding((CoordinatorLayout) rootView, afterSales, appbarLayout,
          browsingHistory, card, card2, card3, clHead, collector, commonProblem, def, fragmentTj,
          binding_layoutLoading, binding_layoutNoData, llShoppingCart, llTj, location, logo, msg,
          pastActivities, phone, remainEvaluated, rv, shopAttention, shopSetting, tabName, toolbar,
          tvName, tvVip, unpaid, view2, vip, waitReceiving);
    }
    // Converts the id left by the break into its package:type/entry resource name, so the message
    // ends in something like :id/card instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException although nothing null was dereferenced; only the first
    // missing id is named, since checking stops there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
