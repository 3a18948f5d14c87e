/*
 * Binds fragment_login to typed references. inflate inflates the layout without attaching,
 * optionally adds it to the parent, then calls bind. bind resolves agreement, close,
 * layout_loading, login and phone in that order, wraps the included loading layout with
 * LayoutLoadingPBinding.bind, and builds an instance only when every lookup succeeds. The root
 * view is cast to FrameLayout, and the first missing id ends the search with a
 * NullPointerException.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;
import com.ellezo.myapplication.view.UrAgreementTextView;

/**
 * Holds the views of fragment_login: phone field, agreement line, login button, close button and
 * loading overlay.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Custom text view class from the app's view package; the lookup in bind is assigned to this
   * type, so a view of another class under this id fails with ClassCastException at that
   * assignment.
   */
  @NonNull
  public final UrAgreementTextView agreement;

  @NonNull
  public final AppCompatImageView close;

  /**
   * Nested binding for the included loading layout rather than a View.
   */
  @NonNull
  public final LayoutLoadingPBinding layoutLoading;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final AppCompatEditText phone;

  private FragmentLoginBinding(@NonNull FrameLayout rootView,
      @NonNull UrAgreementTextView agreement, @NonNull AppCompatImageView close,
      @NonNull LayoutLoadingPBinding layoutLoading, @NonNull AppCompatButton login,
      @NonNull AppCompatEditText phone) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.close = close;
    this.layoutLoading = layoutLoading;
    this.login = login;
    this.phone = phone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without a parent to supply its layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agreement;
      UrAgreementTextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.layout_loading;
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

      return new FragmentLoginBinding((FrameLayout) rootView, agreement, close,
          binding_layoutLoading, login, phone);
    }
    // Turns the failing id into its resource name, for example com.ellezo.myapplication:id/phone
    // when the phone lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
