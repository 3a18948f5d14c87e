/*
 * Wraps the commodity promotion dialog layout: the inflate overloads build the view tree and hand
 * its root to bind, which checks that the img view is present and returns an object holding typed
 * references. The ll field is not looked up separately; it is the root itself, so ll and getRoot()
 * return the same FrameLayout.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

/**
 * 商品促销活动dialog
 */
public final class DialogCommodityPromotionActivitiesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final FrameLayout ll;

  private DialogCommodityPromotionActivitiesBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView img, @NonNull FrameLayout ll) {
    this.rootView = rootView;
    this.img = img;
    this.ll = ll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommodityPromotionActivitiesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommodityPromotionActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters, while
    // actual attachment is left to the caller's flag below.
    View root = inflater.inflate(R.layout.dialog_commodity_promotion_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommodityPromotionActivitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout ll = (FrameLayout) rootView;

      return new DialogCommodityPromotionActivitiesBinding((FrameLayout) rootView, img, ll);
    }
    // id still holds the lookup that failed, so the message names that view's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
