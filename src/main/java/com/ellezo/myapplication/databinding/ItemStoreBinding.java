/*
 * Holds typed references to the seventeen required child views of the item_store layout and to its
 * LinearLayout root, so callers reach them without repeated lookups. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up each id in a fixed order and constructs
 * the binding only when every lookup succeeds; otherwise it throws, naming the first id it could
 * not find. Every reference is final and assigned once in the private constructor, so a binding
 * stays tied to the one tree it was built from.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatTextView coverTv;

  @NonNull
  public final AppCompatTextView deploy1;

  @NonNull
  public final AppCompatTextView deploy2;

  @NonNull
  public final AppCompatTextView deploy3;

  @NonNull
  public final AppCompatTextView deploy4;

  /**
   * A TagFlowLayout rather than a platform view. If item_store declared another class under
   * R.id.label, the generic lookup in bind would fail with ClassCastException when the result is
   * assigned.
   */
  @NonNull
  public final TagFlowLayout label;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llCover;

  @NonNull
  public final LinearLayout llDeploy;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final AppCompatTextView salesOrderNum;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleReplenish;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected a null
   * for every child view.
   */
  private ItemStoreBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull CheckBox checkbox, @NonNull AppCompatImageView cover,
      @NonNull AppCompatTextView coverTv, @NonNull AppCompatTextView deploy1,
      @NonNull AppCompatTextView deploy2, @NonNull AppCompatTextView deploy3,
      @NonNull AppCompatTextView deploy4, @NonNull TagFlowLayout label, @NonNull LinearLayout ll,
      @NonNull LinearLayout llCover, @NonNull LinearLayout llDeploy, @NonNull LinearLayout llLabel,
      @NonNull LinearLayout llTab, @NonNull AppCompatTextView salesOrderNum,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView titleReplenish) {
    this.rootView = rootView;
    this.card = card;
    this.checkbox = checkbox;
    this.cover = cover;
    this.coverTv = coverTv;
    this.deploy1 = deploy1;
    this.deploy2 = deploy2;
    this.deploy3 = deploy3;
    this.deploy4 = deploy4;
    this.label = label;
    this.ll = ll;
    this.llCover = llCover;
    this.llDeploy = llDeploy;
    this.llLabel = llLabel;
    this.llTab = llTab;
    this.salesOrderNum = salesOrderNum;
    this.title = title;
    this.titleReplenish = titleReplenish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params from, and the
   * view comes back unattached.
   */
  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the item's own root rather than parent. A
    // non-null parent only supplies layout params, and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.item_store, parent, false);
    // A true flag needs a non-null parent, because parent.addView would throw on null. Containers
    // that add their children themselves, such as RecyclerView, expect false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so at a break it still holds the id that failed.
    // Lookups run top to bottom and stop at the first absent view.
    int id;
    missingId: {
      // Example: if card and checkbox are found but cover is not, the third check breaks with id
      // equal to R.id.cover. Only cover is named, even when later views are also absent.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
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

      id = R.id.deploy_1;
      AppCompatTextView deploy1 = ViewBindings.findChildViewById(rootView, id);
      if (deploy1 == null) {
        break missingId;
      }

      id = R.id.deploy_2;
      AppCompatTextView deploy2 = ViewBindings.findChildViewById(rootView, id);
      if (deploy2 == null) {
        break missingId;
      }

      id = R.id.deploy_3;
      AppCompatTextView deploy3 = ViewBindings.findChildViewById(rootView, id);
      if (deploy3 == null) {
        break missingId;
      }

      id = R.id.deploy_4;
      AppCompatTextView deploy4 = ViewBindings.findChildViewById(rootView, id);
      if (deploy4 == null) {
        break missingId;
      }

      id = R.id.label;
      TagFlowLayout label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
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

      id = R.id.sales_order_num;
      AppCompatTextView salesOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (salesOrderNum == null) {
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

      // The cast requires item_store's root element to be a LinearLayout; a root of any other
      // class throws ClassCastException here.
      return new ItemStoreBinding((LinearLayout) rootView, card, checkbox, cover, coverTv, deploy1,
          deploy2, deploy3, deploy4, label, ll, llCover, llDeploy, llLabel, llTab, salesOrderNum,
          title, titleReplenish);
    }
    // Reached only through a break. The message carries the full resource name, for example
    // "com.ellezo.myapplication:id/card".
    String missingId = rootView.getResources().getResourceName(id);
    // Every failure ends in this exception rather than a null or partly filled binding, so bind
    // and both inflate overloads either return a complete object or throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
