/*
 * View binding for dialog_commercial_specification. inflate builds the layout and hands it to
 * bind, which looks up eleven views (a button, an image, a RecyclerView and eight text views) one
 * after another and wraps them with the LinearLayout root. Every lookup must succeed: the first
 * one missing stops the rest and is named in a NullPointerException. Each view is then held in a
 * public final field, so callers use it directly without null checks.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

/**
 * Holds the views of dialog_commercial_specification: the goods header, the label list, the
 * quantity stepper and the confirm button.
 */
public final class DialogCommercialSpecificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final AppCompatTextView decimalsNumber;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView jia;

  @NonNull
  public final AppCompatTextView jian;

  @NonNull
  public final AppCompatTextView kuCun;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView number;

  @NonNull
  public final AppCompatTextView originalPrice;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView wholeNumber;

  /**
   * Private, so instances come only from bind, after all eleven lookups have returned non-null
   * views.
   */
  private DialogCommercialSpecificationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton confirm, @NonNull AppCompatTextView decimalsNumber,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView jia,
      @NonNull AppCompatTextView jian, @NonNull AppCompatTextView kuCun,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView number,
      @NonNull AppCompatTextView originalPrice, @NonNull RecyclerView rv,
      @NonNull AppCompatTextView wholeNumber) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.decimalsNumber = decimalsNumber;
    this.icon = icon;
    this.jia = jia;
    this.jian = jian;
    this.kuCun = kuCun;
    this.name = name;
    this.number = number;
    this.originalPrice = originalPrice;
    this.rv = rv;
    this.wholeNumber = wholeNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommercialSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommercialSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; the addView below
    // attaches when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_commercial_specification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommercialSpecificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order confirm, decimals_number, icon, jia, jian, ku_cun, name, number,
    // original_price, rv, whole_number, and id is reassigned before each one. If ku_cun and rv are
    // both missing, the break after ku_cun leaves id on ku_cun, so only that name appears in the
    // message; rv is never looked up.
    missingId: {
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

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.jia;
      AppCompatTextView jia = ViewBindings.findChildViewById(rootView, id);
      if (jia == null) {
        break missingId;
      }

      id = R.id.jian;
      AppCompatTextView jian = ViewBindings.findChildViewById(rootView, id);
      if (jian == null) {
        break missingId;
      }

      id = R.id.ku_cun;
      AppCompatTextView kuCun = ViewBindings.findChildViewById(rootView, id);
      if (kuCun == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      AppCompatTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.original_price;
      AppCompatTextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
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

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DialogCommercialSpecificationBinding((LinearLayout) rootView, confirm,
          decimalsNumber, icon, jia, jian, kuCun, name, number, originalPrice, rv, wholeNumber);
    }
    // Turns the last id tried into its resource name, so the message points at the exact view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
