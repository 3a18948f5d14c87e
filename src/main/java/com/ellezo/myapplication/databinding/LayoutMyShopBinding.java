/*
 * Holds typed references to the views of the layout_my_shop layout, whose root is a
 * CoordinatorLayout, so callers reach each child through a field instead of repeated id lookups.
 * Control runs from either inflate overload, which inflates the layout and optionally attaches it,
 * into bind, which looks up every required child by id and only then calls the private
 * constructor. bind can also be called directly on a view tree that is already inflated.
 * Construction is all-or-nothing: if any required child is absent, bind throws before an instance
 * exists, so a returned object always has all twenty-three child fields set.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ellezo.myapplication.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class LayoutMyShopBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; it is the exact object
   * passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public view field below is final and assigned once in the constructor from a value bind
   * has already checked for null, so callers can use them without null checks.
   */
  @NonNull
  public final LinearLayout afterSale;

  @NonNull
  public final LinearLayout all;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CardView card;

  @NonNull
  public final CardView card2;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final LinearLayout distributionService;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final LinearLayout marketingData;

  @NonNull
  public final AppCompatImageView msg;

  @NonNull
  public final LinearLayout newOrders;

  @NonNull
  public final LinearLayout newStock;

  @NonNull
  public final AppCompatTextView none;

  @NonNull
  public final LinearLayout shopSetting;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvVip;

  @NonNull
  public final LinearLayout underway;

  @NonNull
  public final LinearLayout userEvaluation;

  @NonNull
  public final View view2;

  @NonNull
  public final ViewPager2 vp;

  @NonNull
  public final LinearLayout waitingDelivery;

  /**
   * Private so that bind is the only way to create an instance; it stores the references it is
   * given and does no lookups or checks of its own.
   */
  private LayoutMyShopBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout afterSale,
      @NonNull LinearLayout all, @NonNull AppBarLayout appbarLayout, @NonNull CardView card,
      @NonNull CardView card2, @NonNull ConstraintLayout clHead,
      @NonNull LinearLayout distributionService, @NonNull AppCompatImageView logo,
      @NonNull LinearLayout marketingData, @NonNull AppCompatImageView msg,
      @NonNull LinearLayout newOrders, @NonNull LinearLayout newStock, @NonNull AppCompatTextView none,
      @NonNull LinearLayout shopSetting, @NonNull TabLayout tab, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvVip,
      @NonNull LinearLayout underway, @NonNull LinearLayout userEvaluation, @NonNull View view2,
      @NonNull ViewPager2 vp, @NonNull LinearLayout waitingDelivery) {
    this.rootView = rootView;
    this.afterSale = afterSale;
    this.all = all;
    this.appbarLayout = appbarLayout;
    this.card = card;
    this.card2 = card2;
    this.clHead = clHead;
    this.distributionService = distributionService;
    this.logo = logo;
    this.marketingData = marketingData;
    this.msg = msg;
    this.newOrders = newOrders;
    this.newStock = newStock;
    this.none = none;
    this.shopSetting = shopSetting;
    this.tab = tab;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvVip = tvVip;
    this.underway = underway;
    this.userEvaluation = userEvaluation;
    this.view2 = view2;
    this.vp = vp;
    this.waitingDelivery = waitingDelivery;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored root object itself, so the view a caller attaches to the screen is the
    // same tree these fields point into.
    return rootView;
  }

  @NonNull
  public static LayoutMyShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent LayoutInflater has no container from which to build layout params, so the
    // root's layout_ attributes take effect only once a caller adds it to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted: the parent only supplies
    // matching layout params, the inflated root rather than the parent is returned, and any
    // attachment is done by the explicit addView below.
    View root = inflater.inflate(R.layout.layout_my_shop, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyShopBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and overwritten just before each lookup, so when a break
    // leaves the block it still holds the id of the view that was not found.
    int id;
    // The labeled block gives one exit for every failure: each null check breaks to the error path
    // after it, and reaching the block's end means all lookups succeeded and the method returns
    // from inside it.
    missingId: {
      id = R.id.after_sale;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and yields null when nothing matches, including when rootView is not a ViewGroup.
      // Lookups run in a fixed order, so the first missing id is the one reported: if after_sale
      // is found but all is not, id equals R.id.all at the break and the message names that
      // resource.
      LinearLayout afterSale = ViewBindings.findChildViewById(rootView, id);
      if (afterSale == null) {
        break missingId;
      }

      id = R.id.all;
      LinearLayout all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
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

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.distribution_service;
      LinearLayout distributionService = ViewBindings.findChildViewById(rootView, id);
      if (distributionService == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.marketing_data;
      LinearLayout marketingData = ViewBindings.findChildViewById(rootView, id);
      if (marketingData == null) {
        break missingId;
      }

      id = R.id.msg;
      AppCompatImageView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.new_orders;
      LinearLayout newOrders = ViewBindings.findChildViewById(rootView, id);
      if (newOrders == null) {
        break missingId;
      }

      id = R.id.new_stock;
      LinearLayout newStock = ViewBindings.findChildViewById(rootView, id);
      if (newStock == null) {
        break missingId;
      }

      id = R.id.none;
      AppCompatTextView none = ViewBindings.findChildViewById(rootView, id);
      if (none == null) {
        break missingId;
      }

      id = R.id.shop_setting;
      LinearLayout shopSetting = ViewBindings.findChildViewById(rootView, id);
      if (shopSetting == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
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

      id = R.id.underway;
      LinearLayout underway = ViewBindings.findChildViewById(rootView, id);
      if (underway == null) {
        break missingId;
      }

      id = R.id.user_evaluation;
      LinearLayout userEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (userEvaluation == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.waiting_delivery;
      LinearLayout waitingDelivery = ViewBindings.findChildViewById(rootView, id);
      if (waitingDelivery == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the cast of the root to
      // CoordinatorLayout comes last, so a tree with every child present but another root type
      // fails here with a ClassCastException instead of the missing-view error.
      return new LayoutMyShopBinding((CoordinatorLayout) rootView, afterSale, all, appbarLayout,
          card, card2, clHead, distributionService, logo, marketingData, msg, newOrders, newStock,
          none, shopSetting, tab, toolbar, tvName, tvVip, underway, userEvaluation, view2, vp,
          waitingDelivery);
    }
    // Runs only on the failure path; getResourceName turns the integer id back into its full
    // package, type and entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown deliberately to report a required view absent from the tree; no partially filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
