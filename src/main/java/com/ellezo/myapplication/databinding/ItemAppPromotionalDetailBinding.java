/*
 * Gives typed, non-null handles to the thirteen child views of the item_app_promotional_detail
 * layout, whose root is a LinearLayout. Inflation and binding are split. The inflate overloads
 * only build the tree and decide whether to add it to a parent, then defer to bind, which does all
 * the id lookups. bind checks the views in a fixed order and throws on the first absent one, so a
 * returned binding has every field set.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class ItemAppPromotionalDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final Chronometer countdown;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatTextView decimalsNumber;

  @NonNull
  public final AppCompatTextView h;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final AppCompatTextView m;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView s;

  @NonNull
  public final AppCompatTextView t;

  @NonNull
  public final AppCompatTextView tvJs;

  @NonNull
  public final AppCompatTextView wholeNumber;

  /**
   * Stores the views that bind found; because it is private, no null view can reach it from
   * outside this class.
   */
  private ItemAppPromotionalDetailBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull Chronometer countdown, @NonNull AppCompatImageView cover,
      @NonNull AppCompatTextView decimalsNumber, @NonNull AppCompatTextView h,
      @NonNull LinearLayout ll1, @NonNull LinearLayout llMsg, @NonNull AppCompatTextView m,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView s, @NonNull AppCompatTextView t,
      @NonNull AppCompatTextView tvJs, @NonNull AppCompatTextView wholeNumber) {
    this.rootView = rootView;
    this.card = card;
    this.countdown = countdown;
    this.cover = cover;
    this.decimalsNumber = decimalsNumber;
    this.h = h;
    this.ll1 = ll1;
    this.llMsg = llMsg;
    this.m = m;
    this.name = name;
    this.s = s;
    this.t = t;
    this.tvJs = tvJs;
    this.wholeNumber = wholeNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppPromotionalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root comes back unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppPromotionalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only influences the root's layout params here; adding to it happens
    // in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_app_promotional_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppPromotionalDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each id assignment comes before its lookup, so after any break the variable id names exactly
    // the view that was absent. For example, a layout lacking both h and m reports only h, since h
    // is checked first.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.countdown;
      Chronometer countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // Field names are the camel-case forms of the ids: decimalsNumber from decimals_number, and
      // likewise ll1, llMsg, tvJs and wholeNumber from ll_1, ll_msg, tv_js and whole_number.
      id = R.id.decimals_number;
      AppCompatTextView decimalsNumber = ViewBindings.findChildViewById(rootView, id);
      if (decimalsNumber == null) {
        break missingId;
      }

      id = R.id.h;
      AppCompatTextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.m;
      AppCompatTextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.s;
      AppCompatTextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.t;
      AppCompatTextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.tv_js;
      AppCompatTextView tvJs = ViewBindings.findChildViewById(rootView, id);
      if (tvJs == null) {
        break missingId;
      }

      id = R.id.whole_number;
      AppCompatTextView wholeNumber = ViewBindings.findChildViewById(rootView, id);
      if (wholeNumber == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, matching getRoot's return type.
      return new ItemAppPromotionalDetailBinding((LinearLayout) rootView, card, countdown, cover,
          decimalsNumber, h, ll1, llMsg, m, name, s, t, tvJs, wholeNumber);
    }
    // getResourceName turns the numeric id into a readable name such as
    // com.ellezo.myapplication:id/tv_js, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
