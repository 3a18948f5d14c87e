/*
 * Gives typed access to the fifteen required views of the fragment_recruitment layout, whose root
 * is a LinearLayout; the included bar among them is held as a nested LayoutBarBinding. A caller
 * either inflates through one of the inflate overloads, which forward the new root to bind, or
 * calls bind directly on a tree that is already inflated. bind checks each child in a fixed order,
 * from card_2 to street_tv, and constructs the binding only after all of them are found; the first
 * absent view ends the search with a NullPointerException. Instances carry only final references
 * to those views and never look them up again.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class FragmentRecruitmentBinding implements ViewBinding {
  /**
   * The tree's root, stored as the LinearLayout type that bind casts to, so getRoot needs no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card2;

  @NonNull
  public final LinearLayout district;

  @NonNull
  public final TextView districtTv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconBj;

  @NonNull
  public final TextView jimdu;

  @NonNull
  public final LayoutBarBinding layoutBar;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final LinearLayout name;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final AppCompatTextView nickName;

  @NonNull
  public final LinearLayout phoneNumber;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final LinearLayout street;

  @NonNull
  public final TextView streetTv;

  /**
   * Each parameter arrives non-null from bind, the only caller of this private constructor, so
   * every public field can be read without a null check.
   */
  private FragmentRecruitmentBinding(@NonNull LinearLayout rootView, @NonNull CardView card2,
      @NonNull LinearLayout district, @NonNull TextView districtTv, @NonNull ImageView icon,
      @NonNull ImageView iconBj, @NonNull TextView jimdu, @NonNull LayoutBarBinding layoutBar,
      @NonNull AppCompatButton login, @NonNull LinearLayout name, @NonNull TextView nameTv,
      @NonNull AppCompatTextView nickName, @NonNull LinearLayout phoneNumber,
      @NonNull TextView phoneNumberTv, @NonNull LinearLayout street, @NonNull TextView streetTv) {
    this.rootView = rootView;
    this.card2 = card2;
    this.district = district;
    this.districtTv = districtTv;
    this.icon = icon;
    this.iconBj = iconBj;
    this.jimdu = jimdu;
    this.layoutBar = layoutBar;
    this.login = login;
    this.name = name;
    this.nameTv = nameTv;
    this.nickName = nickName;
    this.phoneNumber = phoneNumber;
    this.phoneNumberTv = phoneNumberTv;
    this.street = street;
    this.streetTv = streetTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecruitmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the caller has to add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecruitmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root rather than the parent. When
    // the parent is non-null, it still gives that root its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_recruitment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecruitmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // The lookup order follows the constructor's parameter order. With both icon and street_tv
    // missing, the break at icon fires first and street_tv is never searched.
    missingId: {
      id = R.id.card_2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.district;
      LinearLayout district = ViewBindings.findChildViewById(rootView, id);
      if (district == null) {
        break missingId;
      }

      id = R.id.district_tv;
      TextView districtTv = ViewBindings.findChildViewById(rootView, id);
      if (districtTv == null) {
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

      id = R.id.jimdu;
      TextView jimdu = ViewBindings.findChildViewById(rootView, id);
      if (jimdu == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      // The included bar is kept as a nested binding rather than a raw View. LayoutBarBinding.bind
      // runs here, before the remaining eight lookups.
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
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

      id = R.id.nick_name;
      AppCompatTextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.phone_number;
      LinearLayout phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.street;
      LinearLayout street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.street_tv;
      TextView streetTv = ViewBindings.findChildViewById(rootView, id);
      if (streetTv == null) {
        break missingId;
      }

      // Reached only once all fifteen lookups have succeeded. The cast assumes that the root
      // element of fragment_recruitment is a LinearLayout.
      return new FragmentRecruitmentBinding((LinearLayout) rootView, card2, district, districtTv,
          icon, iconBj, jimdu, binding_layoutBar, login, name, nameTv, nickName, phoneNumber,
          phoneNumberTv, street, streetTv);
    }
    // getResourceName turns the numeric id left by the failed step back into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.ellezo.myapplication:id/street_tv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
