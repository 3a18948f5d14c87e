/*
 * Gives typed access to the views of the fragment_shop_edit layout that bind looks up, so callers
 * can use them without their own findViewById calls. Either inflate overload inflates the layout
 * and passes the root to bind. bind finds each required id in a fixed order, wraps the two
 * included layouts in their own binding classes, and hands the results to the private constructor.
 * If any id is missing, or the root is not a FrameLayout, bind throws and no binding is created.
 * Every field is final, so a binding stays tied to the one view tree it was built from.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentShopEditBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class. It is reached through getRoot
   * rather than as a public field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout bankCard;

  @NonNull
  public final LinearLayout corporateIdentityCard;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconBj;

  @NonNull
  public final LinearLayout introduction;

  @NonNull
  public final TextView introductionTv;

  @NonNull
  public final TextView jimdu;

  /**
   * Nested binding built by LayoutBarBinding.bind from the view with id layout_bar. Views inside
   * that include are reached through this object, not as fields of this class.
   */
  @NonNull
  public final LayoutBarBinding layoutBar;

  @NonNull
  public final LayoutLoadingPBinding layoutLoading;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final LinearLayout merchantInformation;

  @NonNull
  public final LinearLayout merchantLabel;

  @NonNull
  public final LinearLayout name;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout phone;

  @NonNull
  public final TextView phoneNumberTv;

  /**
   * A view class from a third-party flow-layout library. bind requires it just like the platform
   * views, so the layout must keep a view of this class under tab_merchant_label.
   */
  @NonNull
  public final TagFlowLayout tabMerchantLabel;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after the
   * view has been found non-null.
   */
  private FragmentShopEditBinding(@NonNull FrameLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout bankCard, @NonNull LinearLayout corporateIdentityCard,
      @NonNull ImageView icon, @NonNull ImageView iconBj, @NonNull LinearLayout introduction,
      @NonNull TextView introductionTv, @NonNull TextView jimdu, @NonNull LayoutBarBinding layoutBar,
      @NonNull LayoutLoadingPBinding layoutLoading, @NonNull LinearLayout location,
      @NonNull AppCompatButton login, @NonNull LinearLayout merchantInformation,
      @NonNull LinearLayout merchantLabel, @NonNull LinearLayout name, @NonNull TextView nameTv,
      @NonNull LinearLayout phone, @NonNull TextView phoneNumberTv,
      @NonNull TagFlowLayout tabMerchantLabel) {
    this.rootView = rootView;
    this.address = address;
    this.bankCard = bankCard;
    this.corporateIdentityCard = corporateIdentityCard;
    this.icon = icon;
    this.iconBj = iconBj;
    this.introduction = introduction;
    this.introductionTv = introductionTv;
    this.jimdu = jimdu;
    this.layoutBar = layoutBar;
    this.layoutLoading = layoutLoading;
    this.location = location;
    this.login = login;
    this.merchantInformation = merchantInformation;
    this.merchantLabel = merchantLabel;
    this.name = name;
    this.nameTv = nameTv;
    this.phone = phone;
    this.phoneNumberTv = phoneNumberTv;
    this.tabMerchantLabel = tabMerchantLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view given to bind; when built through inflate, this is the newly inflated
    // layout root.
    return rootView;
  }

  @NonNull
  public static FragmentShopEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container until something
    // later adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that match it, but attach stays
    // false here; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_shop_edit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn and stops at the first one that is not found. Example: if
   * bank_card and icon are both absent, bank_card is checked first, so the exception names only
   * bank_card.
   */
  @NonNull
  public static FragmentShopEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each break leaves this labelled block and skips the constructor call. Control then falls
    // through to the error path with id still holding the failed lookup.
    missingId: {
      id = R.id.address;
      // findChildViewById searches the children of rootView, not rootView itself. The result is
      // cast to the declared type, so a view of another class under this id throws
      // ClassCastException at this assignment.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bank_card;
      LinearLayout bankCard = ViewBindings.findChildViewById(rootView, id);
      if (bankCard == null) {
        break missingId;
      }

      id = R.id.corporate_identity_card;
      LinearLayout corporateIdentityCard = ViewBindings.findChildViewById(rootView, id);
      if (corporateIdentityCard == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_bj;
      ImageView iconBj = ViewBindings.findChildViewById(rootView, id);
      if (iconBj == null) {
        break missingId;
      }

      id = R.id.introduction;
      LinearLayout introduction = ViewBindings.findChildViewById(rootView, id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.introduction_tv;
      TextView introductionTv = ViewBindings.findChildViewById(rootView, id);
      if (introductionTv == null) {
        break missingId;
      }

      id = R.id.jimdu;
      TextView jimdu = ViewBindings.findChildViewById(rootView, id);
      if (jimdu == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      // Looked up as a plain View because the include is wrapped by its own binding on the next
      // step. LayoutBarBinding.bind can itself throw for ids missing inside the include, before
      // any later id here is checked.
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Same pattern as layout_bar: the include must be found first, then its own bind checks its
      // inner views.
      LayoutLoadingPBinding binding_layoutLoading = LayoutLoadingPBinding.bind(layoutLoading);

      id = R.id.location;
      LinearLayout location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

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

      id = R.id.merchant_label;
      LinearLayout merchantLabel = ViewBindings.findChildViewById(rootView, id);
      if (merchantLabel == null) {
        break missingId;
      }

      id = R.id.name;
      LinearLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phone;
      LinearLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.tab_merchant_label;
      TagFlowLayout tabMerchantLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabMerchantLabel == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a layout whose root is not a
      // FrameLayout fails here with ClassCastException.
      return new FragmentShopEditBinding((FrameLayout) rootView, address, bankCard,
          corporateIdentityCard, icon, iconBj, introduction, introductionTv, jimdu,
          binding_layoutBar, binding_layoutLoading, location, login, merchantInformation,
          merchantLabel, name, nameTv, phone, phoneNumberTv, tabMerchantLabel);
    }
    // Reached only through a break. getResourceName turns the failed id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
