/*
 * Binds the layout_shop_details layout, rooted in a CoordinatorLayout, to twenty-six typed child
 * fields. Either inflate overload creates the tree and may attach it to a parent, then passes it
 * to bind, which looks up every child by id in a fixed order and calls the private constructor
 * only if all are found. Both view and view2 are found by id among the root's descendants, so
 * neither refers to the root itself. A missing child makes bind throw before any instance exists,
 * which is why every field can be read without null checks.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ellezo.myapplication.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class LayoutShopDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; it is the same object that was passed to
   * bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is final and set once in the constructor from a lookup that bind has
   * already checked for null.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final AppCompatImageView attention;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final AppCompatTextView briefIntroduction;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView label3;

  @NonNull
  public final ConstraintLayout layoutBar;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView monthlySale;

  @NonNull
  public final ConstraintLayout myHead;

  @NonNull
  public final AppCompatTextView score;

  @NonNull
  public final AppCompatEditText search;

  @NonNull
  public final AppCompatImageView shoppingCart;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatImageView tvWuJiaoXing;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private so that instances come only from bind; it stores the twenty-seven references it
   * receives without checking them again.
   */
  private LayoutShopDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull AppCompatImageView attention,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView bg,
      @NonNull AppCompatTextView briefIntroduction, @NonNull ConstraintLayout clHead,
      @NonNull CollapsingToolbarLayout ctl, @NonNull AppCompatTextView duration,
      @NonNull AppCompatTextView label1, @NonNull AppCompatTextView label2,
      @NonNull AppCompatTextView label3, @NonNull ConstraintLayout layoutBar,
      @NonNull LinearLayout llLabel, @NonNull AppCompatImageView logo,
      @NonNull AppCompatTextView monthlySale, @NonNull ConstraintLayout myHead,
      @NonNull AppCompatTextView score, @NonNull AppCompatEditText search,
      @NonNull AppCompatImageView shoppingCart, @NonNull TabLayout tab, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatImageView tvWuJiaoXing, @NonNull View view,
      @NonNull View view2, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.attention = attention;
    this.back = back;
    this.bg = bg;
    this.briefIntroduction = briefIntroduction;
    this.clHead = clHead;
    this.ctl = ctl;
    this.duration = duration;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.layoutBar = layoutBar;
    this.llLabel = llLabel;
    this.logo = logo;
    this.monthlySale = monthlySale;
    this.myHead = myHead;
    this.score = score;
    this.search = search;
    this.shoppingCart = shoppingCart;
    this.tab = tab;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvWuJiaoXing = tvWuJiaoXing;
    this.view = view;
    this.view2 = view2;
    this.vp = vp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored root object itself, so attaching it shows the very views these fields
    // point to.
    return rootView;
  }

  @NonNull
  public static LayoutShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params are built for the root until a caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and bound; the
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_shop_details, parent, false);
    // parent is used directly here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after a break it
    // names exactly the child that was missing.
    int id;
    // Any failed lookup breaks out of this block to the error path; falling through to the return
    // inside it means all twenty-six children were found.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById searches the root's children and their descendants and returns null on
      // no match; the first null stops the search, so only one missing id is ever reported.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.attention;
      AppCompatImageView attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.brief_introduction;
      AppCompatTextView briefIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (briefIntroduction == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.duration;
      AppCompatTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // The three labels are checked as label_1, label_2 then label_3; if label_2 and label_3 are
      // both missing, only label_2 is reported, since the first break ends the lookups.
      id = R.id.label_1;
      AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label_2;
      AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label_3;
      AppCompatTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      ConstraintLayout layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.monthly_sale;
      AppCompatTextView monthlySale = ViewBindings.findChildViewById(rootView, id);
      if (monthlySale == null) {
        break missingId;
      }

      id = R.id.my_head;
      ConstraintLayout myHead = ViewBindings.findChildViewById(rootView, id);
      if (myHead == null) {
        break missingId;
      }

      id = R.id.score;
      AppCompatTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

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

      id = R.id.tv_wu_jiao_xing;
      AppCompatImageView tvWuJiaoXing = ViewBindings.findChildViewById(rootView, id);
      if (tvWuJiaoXing == null) {
        break missingId;
      }

      // Looked up as a descendant like every other child, so a root view carrying this id would
      // not satisfy the lookup and bind would stop here.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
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

      // Reached only when every lookup succeeded; the root cast to CoordinatorLayout happens last,
      // so a complete tree under a different root type fails with a ClassCastException here.
      return new LayoutShopDetailsBinding((CoordinatorLayout) rootView, appbarLayout, attention,
          back, bg, briefIntroduction, clHead, ctl, duration, label1, label2, label3, layoutBar,
          llLabel, logo, monthlySale, myHead, score, search, shoppingCart, tab, toolbar, tvName,
          tvWuJiaoXing, view, view2, vp);
    }
    // Runs only after a break and resolves the stored integer id to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown on purpose to signal a required view missing from the inflated tree; the caller gets
    // no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
