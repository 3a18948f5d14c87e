/*
 * Wraps the view tree inflated from R.layout.dialog_merchant_information, with a LinearLayout root
 * and typed references to fourteen required child views. Callers can inflate the layout through
 * either inflate overload or hand an existing tree to bind. Both paths end in bind, which looks up
 * every child by id and builds the binding only when all of them are present. The fields are
 * final, so after construction the binding keeps the views that bind found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class DialogMerchantInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final AppCompatImageView callPhone;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView iconShouHouWuYou;

  @NonNull
  public final AppCompatImageView iconYuDing;

  @NonNull
  public final LinearLayout license;

  @NonNull
  public final AppCompatTextView monthlySale;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView score;

  @NonNull
  public final AppCompatTextView tvFuwu;

  @NonNull
  public final AppCompatTextView tvShouHouWuYou;

  @NonNull
  public final AppCompatImageView tvWuJiaoXing;

  @NonNull
  public final AppCompatTextView tvYuDing;

  @NonNull
  public final AppCompatTextView tvYuDing2;

  /**
   * Private, so the only way to get an instance is through bind, which passes only views it has
   * found and checked for null.
   */
  private DialogMerchantInformationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView address, @NonNull AppCompatImageView callPhone,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView iconShouHouWuYou,
      @NonNull AppCompatImageView iconYuDing, @NonNull LinearLayout license,
      @NonNull AppCompatTextView monthlySale, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView score, @NonNull AppCompatTextView tvFuwu,
      @NonNull AppCompatTextView tvShouHouWuYou, @NonNull AppCompatImageView tvWuJiaoXing,
      @NonNull AppCompatTextView tvYuDing, @NonNull AppCompatTextView tvYuDing2) {
    this.rootView = rootView;
    this.address = address;
    this.callPhone = callPhone;
    this.icon = icon;
    this.iconShouHouWuYou = iconShouHouWuYou;
    this.iconYuDing = iconYuDing;
    this.license = license;
    this.monthlySale = monthlySale;
    this.name = name;
    this.score = score;
    this.tvFuwu = tvFuwu;
    this.tvShouHouWuYou = tvShouHouWuYou;
    this.tvWuJiaoXing = tvWuJiaoXing;
    this.tvYuDing = tvYuDing;
    this.tvYuDing2 = tvYuDing2;
  }

  /**
   * Returns the same view that bind received, narrowed to LinearLayout by the cast bind makes.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no LayoutParams from a container
   * and the caller must add it somewhere.
   */
  @NonNull
  public static DialogMerchantInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMerchantInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. A given parent only supplies
    // LayoutParams, and the addView below does the attaching, so bind receives the inflated root
    // and not the parent that inflate would return on attachment.
    View root = inflater.inflate(R.layout.dialog_merchant_information, parent, false);
    // Attaching goes through parent.addView, so passing true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for each child from rootView in a fixed order and returns a binding only when all
   * fourteen are found. The root must be a LinearLayout, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static DialogMerchantInformationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each failed lookup jumps past the return with id still holding the id that failed. For
    // example, if both call_phone and score are missing, the checks stop at call_phone because it
    // comes first, and only that name appears in the message.
    missingId: {
      id = R.id.address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.call_phone;
      AppCompatImageView callPhone = ViewBindings.findChildViewById(rootView, id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_shou_hou_wu_you;
      AppCompatImageView iconShouHouWuYou = ViewBindings.findChildViewById(rootView, id);
      if (iconShouHouWuYou == null) {
        break missingId;
      }

      id = R.id.icon_yu_ding;
      AppCompatImageView iconYuDing = ViewBindings.findChildViewById(rootView, id);
      if (iconYuDing == null) {
        break missingId;
      }

      id = R.id.license;
      LinearLayout license = ViewBindings.findChildViewById(rootView, id);
      if (license == null) {
        break missingId;
      }

      id = R.id.monthly_sale;
      AppCompatTextView monthlySale = ViewBindings.findChildViewById(rootView, id);
      if (monthlySale == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.score;
      AppCompatTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tv_fuwu;
      AppCompatTextView tvFuwu = ViewBindings.findChildViewById(rootView, id);
      if (tvFuwu == null) {
        break missingId;
      }

      id = R.id.tv_shou_hou_wu_you;
      AppCompatTextView tvShouHouWuYou = ViewBindings.findChildViewById(rootView, id);
      if (tvShouHouWuYou == null) {
        break missingId;
      }

      id = R.id.tv_wu_jiao_xing;
      AppCompatImageView tvWuJiaoXing = ViewBindings.findChildViewById(rootView, id);
      if (tvWuJiaoXing == null) {
        break missingId;
      }

      id = R.id.tv_yu_ding;
      AppCompatTextView tvYuDing = ViewBindings.findChildViewById(rootView, id);
      if (tvYuDing == null) {
        break missingId;
      }

      id = R.id.tv_yu_ding_2;
      AppCompatTextView tvYuDing2 = ViewBindings.findChildViewById(rootView, id);
      if (tvYuDing2 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which makes the @NonNull fields
      // hold.
      return new DialogMerchantInformationBinding((LinearLayout) rootView, address, callPhone,
          icon, iconShouHouWuYou, iconYuDing, license, monthlySale, name, score, tvFuwu,
          tvShouHouWuYou, tvWuJiaoXing, tvYuDing, tvYuDing2);
    }
    // Turns the failing numeric id into its resource name, so the exception message names the view
    // that is absent and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
