/*
 * Holds direct references to the views of the item_commodity_classify layout so callers can reach
 * each one without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up twenty-one child views by ID in a fixed order, then passes them and
 * the root, cast to ConstraintLayout, to the private constructor. Every field is final and set
 * once, so a binding stays tied to the one tree it was built from. If any ID is absent, binding
 * stops with a NullPointerException that names the first missing ID.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemCommodityClassifyBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private and reachable only through getRoot, which returns it
   * typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView add;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatTextView coverTv;

  @NonNull
  public final AppCompatTextView decimalsNumber;

  @NonNull
  public final AppCompatTextView deploy1;

  /**
   * The declared type must match the view class the layout uses for this ID; the lookup's generic
   * result is cast on assignment in bind, so a mismatch fails there with a ClassCastException.
   */
  @NonNull
  public final TagFlowLayout deploy2;

  @NonNull
  public final TagFlowLayout labelIntroduce;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llCover;

  @NonNull
  public final LinearLayout llDeploy;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final AppCompatTextView season;

  @NonNull
  public final AppCompatTextView tab1;

  @NonNull
  public final AppCompatTextView tabTv;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleReplenish;

  @NonNull
  public final AppCompatTextView wholeNumber;

  /**
   * Typed as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View xian;

  /**
   * Private, so instances come only from bind; it just stores the references, and the argument
   * order here must stay in step with the call in bind.
   */
  private ItemCommodityClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView add, @NonNull CardView card, @NonNull AppCompatImageView cover,
      @NonNull AppCompatTextView coverTv, @NonNull AppCompatTextView decimalsNumber,
      @NonNull AppCompatTextView deploy1, @NonNull TagFlowLayout deploy2,
      @NonNull TagFlowLayout labelIntroduce, @NonNull LinearLayout ll, @NonNull LinearLayout ll1,
      @NonNull LinearLayout llCover, @NonNull LinearLayout llDeploy, @NonNull LinearLayout llLabel,
      @NonNull LinearLayout llTab, @NonNull AppCompatTextView season,
      @NonNull AppCompatTextView tab1, @NonNull AppCompatTextView tabTv,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView titleReplenish,
      @NonNull AppCompatTextView wholeNumber, @NonNull View xian) {
    this.rootView = rootView;
    this.add = add;
    this.card = card;
    this.cover = cover;
    this.coverTv = coverTv;
    this.decimalsNumber = decimalsNumber;
    this.deploy1 = deploy1;
    this.deploy2 = deploy2;
    this.labelIntroduce = labelIntroduce;
    this.ll = ll;
    this.ll1 = ll1;
    this.llCover = llCover;
    this.llDeploy = llDeploy;
    this.llLabel = llLabel;
    this.llTab = llTab;
    this.season = season;
    this.tab1 = tab1;
    this.tabTv = tabTv;
    this.title = title;
    this.titleReplenish = titleReplenish;
    this.wholeNumber = wholeNumber;
    this.xian = xian;
  }

  /**
   * Returns the same view that bind received, so after an attached inflate it is the added child,
   * not the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from the root's layout
   * attributes, so the caller supplies them when adding the view.
   */
  @NonNull
  public static ItemCommodityClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommodityClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes inflate return the layout's own root, which bind
    // needs, while the parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.item_commodity_classify, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommodityClassifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still holding the ID
    // that failed. For example, if add and card are found but cover is not, id equals R.id.cover
    // at the break, and the message names cover.
    missingId: {
      id = R.id.add;
      AppCompatImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover_tv;
      AppCompatTextView coverTv = ViewBindings.findChildViewById(rootView, id);
      if (coverTv == null) {
        break missingId;
      }

      id = R.id.decimals_number;
      AppCompatTextView decimalsNumber = ViewBindings.findChildViewById(rootView, id);
      if (decimalsNumber == null) {
        break missingId;
      }

      id = R.id.deploy_1;
      AppCompatTextView deploy1 = ViewBindings.findChildViewById(rootView, id);
      if (deploy1 == null) {
        break missingId;
      }

      id = R.id.deploy_2;
      TagFlowLayout deploy2 = ViewBindings.findChildViewById(rootView, id);
      if (deploy2 == null) {
        break missingId;
      }

      id = R.id.label_introduce;
      TagFlowLayout labelIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (labelIntroduce == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_cover;
      LinearLayout llCover = ViewBindings.findChildViewById(rootView, id);
      if (llCover == null) {
        break missingId;
      }

      id = R.id.ll_deploy;
      LinearLayout llDeploy = ViewBindings.findChildViewById(rootView, id);
      if (llDeploy == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.season;
      AppCompatTextView season = ViewBindings.findChildViewById(rootView, id);
      if (season == null) {
        break missingId;
      }

      id = R.id.tab_1;
      AppCompatTextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_tv;
      AppCompatTextView tabTv = ViewBindings.findChildViewById(rootView, id);
      if (tabTv == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_replenish;
      AppCompatTextView titleReplenish = ViewBindings.findChildViewById(rootView, id);
      if (titleReplenish == null) {
        break missingId;
      }

      id = R.id.whole_number;
      AppCompatTextView wholeNumber = ViewBindings.findChildViewById(rootView, id);
      if (wholeNumber == null) {
        break missingId;
      }

      id = R.id.xian;
      View xian = ViewBindings.findChildViewById(rootView, id);
      if (xian == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws a
      // ClassCastException here even after every child was found.
      return new ItemCommodityClassifyBinding((ConstraintLayout) rootView, add, card, cover,
          coverTv, decimalsNumber, deploy1, deploy2, labelIntroduce, ll, ll1, llCover, llDeploy,
          llLabel, llTab, season, tab1, tabTv, title, titleReplenish, wholeNumber, xian);
    }
    // Turns the numeric ID into its full name, e.g. com.ellezo.myapplication:id/cover, so the
    // error says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
