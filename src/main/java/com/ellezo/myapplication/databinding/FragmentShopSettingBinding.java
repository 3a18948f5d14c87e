/*
 * Gives typed access to the views of the fragment_shop_setting layout that bind looks up, so a
 * screen can wire them up without its own findViewById calls. Both inflate overloads end in bind.
 * bind checks each required id in a fixed order, wraps the one included layout in
 * LayoutBarBinding, and passes all results to the private constructor. A missing id, or a root
 * that is not a LinearLayout, makes bind throw instead of returning a partly filled binding. Once
 * built, every reference is final and points into the single view tree passed to bind.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class FragmentShopSettingBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind. Exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activationCode;

  @NonNull
  public final LinearLayout appSettings;

  @NonNull
  public final LinearLayout asRegardsApp;

  @NonNull
  public final LinearLayout businessHours;

  @NonNull
  public final LinearLayout bypassAccount;

  @NonNull
  public final LinearLayout commodityTitle;

  @NonNull
  public final LinearLayout errand;

  @NonNull
  public final TextView errandTv;

  /**
   * Wraps the include found under layout_bar. Its inner views belong to LayoutBarBinding, so any
   * change to that include's ids affects LayoutBarBinding.bind, not this class.
   */
  @NonNull
  public final LayoutBarBinding layoutBar;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final LinearLayout merchantInformation;

  @NonNull
  public final TextView merchantInformationTv;

  @NonNull
  public final LinearLayout merchantLabel;

  @NonNull
  public final LinearLayout newProduct;

  @NonNull
  public final LinearLayout productsIntroduction;

  @NonNull
  public final LinearLayout sharingApplication;

  @NonNull
  public final LinearLayout specification;

  /**
   * bind requires a SwitchCompat, or a subclass of it, under switch_up. A plain platform Switch at
   * that id would fail with ClassCastException inside bind.
   */
  @NonNull
  public final SwitchCompat switchUp;

  @NonNull
  public final LinearLayout switchover;

  @NonNull
  public final TextView switchoverTv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final LinearLayout upShop;

  @NonNull
  public final LinearLayout writeOff;

  /**
   * Private, so the only way to get an instance is bind, which supplies each argument only after
   * its lookup returned non-null. The argument order must match the call at the end of bind.
   */
  private FragmentShopSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activationCode, @NonNull LinearLayout appSettings,
      @NonNull LinearLayout asRegardsApp, @NonNull LinearLayout businessHours,
      @NonNull LinearLayout bypassAccount, @NonNull LinearLayout commodityTitle,
      @NonNull LinearLayout errand, @NonNull TextView errandTv, @NonNull LayoutBarBinding layoutBar,
      @NonNull AppCompatButton login, @NonNull LinearLayout merchantInformation,
      @NonNull TextView merchantInformationTv, @NonNull LinearLayout merchantLabel,
      @NonNull LinearLayout newProduct, @NonNull LinearLayout productsIntroduction,
      @NonNull LinearLayout sharingApplication, @NonNull LinearLayout specification,
      @NonNull SwitchCompat switchUp, @NonNull LinearLayout switchover,
      @NonNull TextView switchoverTv, @NonNull TextView tv, @NonNull LinearLayout upShop,
      @NonNull LinearLayout writeOff) {
    this.rootView = rootView;
    this.activationCode = activationCode;
    this.appSettings = appSettings;
    this.asRegardsApp = asRegardsApp;
    this.businessHours = businessHours;
    this.bypassAccount = bypassAccount;
    this.commodityTitle = commodityTitle;
    this.errand = errand;
    this.errandTv = errandTv;
    this.layoutBar = layoutBar;
    this.login = login;
    this.merchantInformation = merchantInformation;
    this.merchantInformationTv = merchantInformationTv;
    this.merchantLabel = merchantLabel;
    this.newProduct = newProduct;
    this.productsIntroduction = productsIntroduction;
    this.sharingApplication = sharingApplication;
    this.specification = specification;
    this.switchUp = switchUp;
    this.switchover = switchover;
    this.switchoverTv = switchoverTv;
    this.tv = tv;
    this.upShop = upShop;
    this.writeOff = writeOff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind. For instances made by inflate, this is the inflated
    // layout's top view.
    return rootView;
  }

  @NonNull
  public static FragmentShopSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this inflate call. The parent only shapes the root's
    // layout params, and adding to the parent is done separately below.
    View root = inflater.inflate(R.layout.fragment_shop_setting, parent, false);
    // With attachToParent true, a null parent throws when addView is called, because nothing here
    // checks it.
    if (attachToParent) {
      parent.addView(root);
    }
    // An id missing from the inflated layout surfaces as the exception thrown by bind, after the
    // root may already have been added to parent.
    return bind(root);
  }

  /**
   * Resolves the required views one by one and gives up at the first missing id. Views are checked
   * in declaration order, not screen order. Example: if both errand_tv and write_off are missing,
   * errand_tv is checked earlier, so only errand_tv is named in the exception.
   */
  @NonNull
  public static FragmentShopSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // This label marks the block that each break leaves. It shares its name with the String
    // declared after the block, which Java allows because labels and local variables live in
    // separate namespaces.
    missingId: {
      id = R.id.activation_code;
      // findChildViewById looks only among rootView's descendants, not rootView itself. The
      // generic result is cast to the variable's declared type on assignment.
      LinearLayout activationCode = ViewBindings.findChildViewById(rootView, id);
      if (activationCode == null) {
        break missingId;
      }

      id = R.id.app_settings;
      LinearLayout appSettings = ViewBindings.findChildViewById(rootView, id);
      if (appSettings == null) {
        break missingId;
      }

      id = R.id.as_regards_app;
      LinearLayout asRegardsApp = ViewBindings.findChildViewById(rootView, id);
      if (asRegardsApp == null) {
        break missingId;
      }

      id = R.id.business_hours;
      LinearLayout businessHours = ViewBindings.findChildViewById(rootView, id);
      if (businessHours == null) {
        break missingId;
      }

      id = R.id.bypass_account;
      LinearLayout bypassAccount = ViewBindings.findChildViewById(rootView, id);
      if (bypassAccount == null) {
        break missingId;
      }

      id = R.id.commodity_title;
      LinearLayout commodityTitle = ViewBindings.findChildViewById(rootView, id);
      if (commodityTitle == null) {
        break missingId;
      }

      id = R.id.errand;
      LinearLayout errand = ViewBindings.findChildViewById(rootView, id);
      if (errand == null) {
        break missingId;
      }

      id = R.id.errand_tv;
      TextView errandTv = ViewBindings.findChildViewById(rootView, id);
      if (errandTv == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      // The include is fetched as a plain View and then bound separately. If LayoutBarBinding.bind
      // throws for one of its inner ids, the ids after layout_bar in this method are never
      // checked.
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.merchant_information;
      LinearLayout merchantInformation = ViewBindings.findChildViewById(rootView, id);
      if (merchantInformation == null) {
        break missingId;
      }

      id = R.id.merchant_information_tv;
      TextView merchantInformationTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantInformationTv == null) {
        break missingId;
      }

      id = R.id.merchant_label;
      LinearLayout merchantLabel = ViewBindings.findChildViewById(rootView, id);
      if (merchantLabel == null) {
        break missingId;
      }

      id = R.id.new_product;
      LinearLayout newProduct = ViewBindings.findChildViewById(rootView, id);
      if (newProduct == null) {
        break missingId;
      }

      id = R.id.products_introduction;
      LinearLayout productsIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (productsIntroduction == null) {
        break missingId;
      }

      id = R.id.sharing_application;
      LinearLayout sharingApplication = ViewBindings.findChildViewById(rootView, id);
      if (sharingApplication == null) {
        break missingId;
      }

      id = R.id.specification;
      LinearLayout specification = ViewBindings.findChildViewById(rootView, id);
      if (specification == null) {
        break missingId;
      }

      id = R.id.switch_up;
      SwitchCompat switchUp = ViewBindings.findChildViewById(rootView, id);
      if (switchUp == null) {
        break missingId;
      }

      id = R.id.switchover;
      LinearLayout switchover = ViewBindings.findChildViewById(rootView, id);
      if (switchover == null) {
        break missingId;
      }

      id = R.id.switchover_tv;
      TextView switchoverTv = ViewBindings.findChildViewById(rootView, id);
      if (switchoverTv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.up_shop;
      LinearLayout upShop = ViewBindings.findChildViewById(rootView, id);
      if (upShop == null) {
        break missingId;
      }

      id = R.id.write_off;
      LinearLayout writeOff = ViewBindings.findChildViewById(rootView, id);
      if (writeOff == null) {
        break missingId;
      }

      // Casting the root happens only after every child lookup succeeds, so a root of another
      // class gives a ClassCastException rather than the missing-view exception.
      return new FragmentShopSettingBinding((LinearLayout) rootView, activationCode, appSettings,
          asRegardsApp, businessHours, bypassAccount, commodityTitle, errand, errandTv,
          binding_layoutBar, login, merchantInformation, merchantInformationTv, merchantLabel,
          newProduct, productsIntroduction, sharingApplication, specification, switchUp, switchover,
          switchoverTv, tv, upShop, writeOff);
    }
    // Runs only after a break, when id holds the lookup that returned null. getResourceName gives
    // its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
