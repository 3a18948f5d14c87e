/*
 * Holds typed references to the views of the fragment_add_shipping_address layout, so callers can
 * reach them without their own id lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind resolves every required id under the root in a fixed order, wraps the included
 * layout_bar view in its own LayoutBarBinding, and passes the results to the private constructor.
 * If any id is absent, bind throws a NullPointerException naming that id, so a returned instance
 * always has all of its fields set. getRoot gives back the LinearLayout the lookups started from.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

/**
 * Instances come only from bind, since the constructor is private. Every view is held in a public
 * final field that is never reassigned.
 */
public final class FragmentAddShippingAddressBinding implements ViewBinding {
  /**
   * The view bind was called on, cast to LinearLayout there; it is kept private and exposed
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addressAssociation;

  @NonNull
  public final AppCompatEditText contact;

  @NonNull
  public final AppCompatEditText et;

  @NonNull
  public final AppCompatEditText houseNumber;

  @NonNull
  public final AppCompatImageView imgJin;

  @NonNull
  public final AppCompatTextView labelCompany;

  @NonNull
  public final AppCompatTextView labelHouse;

  @NonNull
  public final AppCompatTextView labelSchool;

  /**
   * Wraps the included bar layout: bind finds its root view by R.id.layout_bar and passes it to
   * LayoutBarBinding.bind rather than storing the raw View.
   */
  @NonNull
  public final LayoutBarBinding layoutBar;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final CheckBox ms;

  @NonNull
  public final CheckBox none;

  @NonNull
  public final CheckBox sir;

  @NonNull
  public final AppCompatTextView site;

  @NonNull
  public final AppCompatButton stickup;

  @NonNull
  public final AppCompatEditText tel;

  @NonNull
  public final AppCompatTextView tvContact;

  @NonNull
  public final AppCompatTextView tvDizhi;

  @NonNull
  public final AppCompatTextView tvHouseNumber;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvTel;

  /**
   * Stores each argument as it is, because bind has already checked every one for null before
   * calling here.
   */
  private FragmentAddShippingAddressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView addressAssociation, @NonNull AppCompatEditText contact,
      @NonNull AppCompatEditText et, @NonNull AppCompatEditText houseNumber,
      @NonNull AppCompatImageView imgJin, @NonNull AppCompatTextView labelCompany,
      @NonNull AppCompatTextView labelHouse, @NonNull AppCompatTextView labelSchool,
      @NonNull LayoutBarBinding layoutBar, @NonNull AppCompatButton login, @NonNull CheckBox ms,
      @NonNull CheckBox none, @NonNull CheckBox sir, @NonNull AppCompatTextView site,
      @NonNull AppCompatButton stickup, @NonNull AppCompatEditText tel,
      @NonNull AppCompatTextView tvContact, @NonNull AppCompatTextView tvDizhi,
      @NonNull AppCompatTextView tvHouseNumber, @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvTel) {
    this.rootView = rootView;
    this.addressAssociation = addressAssociation;
    this.contact = contact;
    this.et = et;
    this.houseNumber = houseNumber;
    this.imgJin = imgJin;
    this.labelCompany = labelCompany;
    this.labelHouse = labelHouse;
    this.labelSchool = labelSchool;
    this.layoutBar = layoutBar;
    this.login = login;
    this.ms = ms;
    this.none = none;
    this.sir = sir;
    this.site = site;
    this.stickup = stickup;
    this.tel = tel;
    this.tvContact = tvContact;
    this.tvDizhi = tvDizhi;
    this.tvHouseNumber = tvHouseNumber;
    this.tvLabel = tvLabel;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the inflated root gets no layout params
    // from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false. The parent, when given, only lets LayoutInflater
    // build the root's layout params, and attaching is done separately below so this call still
    // returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_add_shipping_address, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws while the view is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddShippingAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves this block, id
    // still holds the id that failed and the code after the block can name it.
    missingId: {
      // Ids are checked in this order and the first missing one is the one reported; for example,
      // if contact and tel are both absent, the message names contact.
      id = R.id.address_association;
      AppCompatTextView addressAssociation = ViewBindings.findChildViewById(rootView, id);
      if (addressAssociation == null) {
        break missingId;
      }

      id = R.id.contact;
      AppCompatEditText contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.et;
      AppCompatEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.house_number;
      AppCompatEditText houseNumber = ViewBindings.findChildViewById(rootView, id);
      if (houseNumber == null) {
        break missingId;
      }

      id = R.id.img_jin;
      AppCompatImageView imgJin = ViewBindings.findChildViewById(rootView, id);
      if (imgJin == null) {
        break missingId;
      }

      id = R.id.label_company;
      AppCompatTextView labelCompany = ViewBindings.findChildViewById(rootView, id);
      if (labelCompany == null) {
        break missingId;
      }

      id = R.id.label_house;
      AppCompatTextView labelHouse = ViewBindings.findChildViewById(rootView, id);
      if (labelHouse == null) {
        break missingId;
      }

      id = R.id.label_school;
      AppCompatTextView labelSchool = ViewBindings.findChildViewById(rootView, id);
      if (labelSchool == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      // The included bar is found as a plain View first, so the null check can report
      // R.id.layout_bar itself; only then is it wrapped in its own binding.
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.ms;
      CheckBox ms = ViewBindings.findChildViewById(rootView, id);
      if (ms == null) {
        break missingId;
      }

      id = R.id.none;
      CheckBox none = ViewBindings.findChildViewById(rootView, id);
      if (none == null) {
        break missingId;
      }

      id = R.id.sir;
      CheckBox sir = ViewBindings.findChildViewById(rootView, id);
      if (sir == null) {
        break missingId;
      }

      id = R.id.site;
      AppCompatTextView site = ViewBindings.findChildViewById(rootView, id);
      if (site == null) {
        break missingId;
      }

      id = R.id.stickup;
      AppCompatButton stickup = ViewBindings.findChildViewById(rootView, id);
      if (stickup == null) {
        break missingId;
      }

      id = R.id.tel;
      AppCompatEditText tel = ViewBindings.findChildViewById(rootView, id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      AppCompatTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_dizhi;
      AppCompatTextView tvDizhi = ViewBindings.findChildViewById(rootView, id);
      if (tvDizhi == null) {
        break missingId;
      }

      id = R.id.tv_house_number;
      AppCompatTextView tvHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseNumber == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      AppCompatTextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if bind is
      // given a root that is not a LinearLayout.
      return new FragmentAddShippingAddressBinding((LinearLayout) rootView, addressAssociation,
          contact, et, houseNumber, imgJin, labelCompany, labelHouse, labelSchool,
          binding_layoutBar, login, ms, none, sir, site, stickup, tel, tvContact, tvDizhi,
          tvHouseNumber, tvLabel, tvTel);
    }
    // Turns the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
