/*
 * Binds the fragment_official_login layout under a FrameLayout root: two edit texts, a
 * LinearLayout, an image view, a button, a text view, a UrAgreementTextView and an included
 * loading layout. Callers obtain it through inflate or bind. bind looks up eight ids in order,
 * wraps the included layout in LayoutLoadingPBinding, and throws a NullPointerException naming the
 * first id not found. The resulting object keeps final references, so views are never looked up
 * again after binding.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.ellezo.myapplication.view.UrAgreementTextView;

public final class FragmentOfficialLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UrAgreementTextView agreement;

  @NonNull
  public final LinearLayout authCode;

  @NonNull
  public final AppCompatEditText authCodeTv;

  @NonNull
  public final AppCompatImageView close;

  /**
   * Wrapper for the included loading layout, created by LayoutLoadingPBinding.bind from the view
   * with id layout_loading.
   */
  @NonNull
  public final LayoutLoadingPBinding layoutLoading;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final AppCompatEditText phone;

  @NonNull
  public final AppCompatTextView sendCode;

  /**
   * Private, so bind is the only way to create an instance, and it passes only non-null views.
   */
  private FragmentOfficialLoginBinding(@NonNull FrameLayout rootView,
      @NonNull UrAgreementTextView agreement, @NonNull LinearLayout authCode,
      @NonNull AppCompatEditText authCodeTv, @NonNull AppCompatImageView close,
      @NonNull LayoutLoadingPBinding layoutLoading, @NonNull AppCompatButton login,
      @NonNull AppCompatEditText phone, @NonNull AppCompatTextView sendCode) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.authCode = authCode;
    this.authCodeTv = authCodeTv;
    this.close = close;
    this.layoutLoading = layoutLoading;
    this.login = login;
    this.phone = phone;
    this.sendCode = sendCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfficialLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfficialLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root that bind expects;
    // attaching to parent, if asked for, happens afterwards by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_official_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfficialLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block exits at the first null, so if both auth_code_tv and phone were absent only
    // auth_code_tv would be reported, because it is looked up first.
    missingId: {
      id = R.id.agreement;
      UrAgreementTextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.auth_code;
      LinearLayout authCode = ViewBindings.findChildViewById(rootView, id);
      if (authCode == null) {
        break missingId;
      }

      id = R.id.auth_code_tv;
      AppCompatEditText authCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (authCodeTv == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // Looked up as a plain View because it is the root of an included layout; it must be
      // non-null before LayoutLoadingPBinding.bind receives it.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      LayoutLoadingPBinding binding_layoutLoading = LayoutLoadingPBinding.bind(layoutLoading);

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.phone;
      AppCompatEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.send_code;
      AppCompatTextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the layout root to be a
      // FrameLayout.
      return new FragmentOfficialLoginBinding((FrameLayout) rootView, agreement, authCode,
          authCodeTv, close, binding_layoutLoading, login, phone, sendCode);
    }
    // Converts the numeric id left by the break into its resource name, in package:type/entry
    // form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
