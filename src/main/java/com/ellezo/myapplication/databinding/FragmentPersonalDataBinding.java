/*
 * Wraps the personal data layout, whose root is a LinearLayout, in an object with one final field
 * per required child view. Inflating always goes through bind, which finds the eleven children in
 * a set order. It wraps the included bar in a LayoutBarBinding. It throws a NullPointerException
 * naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class FragmentPersonalDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout authentication;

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
   * This layout's bar is bound through LayoutBarBinding, not LayoutBar2Binding, so the members
   * reachable here follow that type.
   */
  @NonNull
  public final LayoutBarBinding layoutBar;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final LinearLayout name;

  @NonNull
  public final TextView nameTv;

  /**
   * Private, so instances come only from bind, after every view passed in has been found.
   */
  private FragmentPersonalDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authentication, @NonNull ImageView icon, @NonNull ImageView iconBj,
      @NonNull LinearLayout introduction, @NonNull TextView introductionTv,
      @NonNull TextView jimdu, @NonNull LayoutBarBinding layoutBar,
      @NonNull LinearLayout location, @NonNull AppCompatButton login, @NonNull LinearLayout name,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.authentication = authentication;
    this.icon = icon;
    this.iconBj = iconBj;
    this.introduction = introduction;
    this.introductionTv = introductionTv;
    this.jimdu = jimdu;
    this.layoutBar = layoutBar;
    this.location = location;
    this.login = login;
    this.name = name;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params. When attachToParent is true, parent must be non-null,
   * since addView is then called on it directly.
   */
  @NonNull
  public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalDataBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view. For
    // instance, a layout lacking icon_bj breaks right after icon succeeds, with id equal to
    // R.id.icon_bj.
    missingId: {
      id = R.id.authentication;
      LinearLayout authentication = ViewBindings.findChildViewById(rootView, id);
      if (authentication == null) {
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

      // The bar is found as a plain View and then wrapped. Its own bind runs before location and
      // the later ids are checked.
      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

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

      // Requires the root to be a LinearLayout. A root of a different type fails here with
      // ClassCastException, not with the missing-view message.
      return new FragmentPersonalDataBinding((LinearLayout) rootView, authentication, icon, iconBj,
          introduction, introductionTv, jimdu, binding_layoutBar, location, login, name, nameTv);
    }
    // Reached only through a break. The message carries the resource name of the single id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
