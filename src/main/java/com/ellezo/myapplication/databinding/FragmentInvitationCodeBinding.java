/*
 * View binding for fragment_invitation_code: a FrameLayout root with two included layouts, a title
 * bar and a loading overlay, plus a button and a text field. bind checks the include ids first,
 * wrapping each in its own binding, then the button and the field. The first id not found stops
 * the lookups and is named in a NullPointerException, so a returned binding has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

/**
 * Holds the views of fragment_invitation_code: title bar, code field, submit button and loading
 * overlay.
 */
public final class FragmentInvitationCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested bindings for the two includes; their children are reached through these objects, not
   * through fields of this class.
   */
  @NonNull
  public final LayoutBarBinding layoutBar;

  @NonNull
  public final LayoutLoadingPBinding layoutLoading;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final AppCompatEditText nameTv;

  private FragmentInvitationCodeBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutBarBinding layoutBar, @NonNull LayoutLoadingPBinding layoutLoading,
      @NonNull AppCompatButton login, @NonNull AppCompatEditText nameTv) {
    this.rootView = rootView;
    this.layoutBar = layoutBar;
    this.layoutLoading = layoutLoading;
    this.login = login;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; when attachToParent is true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_invitation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitationCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_bar;
      // Each include is fetched as a plain View and checked for null before its own binding wraps
      // it.
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      // LayoutBarBinding.bind runs before layout_loading is looked up, so its checks come first;
      // if both the bar's contents and the loading include are missing, the bar's error is the one
      // raised.
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // The loading include is wrapped by LayoutLoadingPBinding, a separate class from the bar's
      // binding.
      LayoutLoadingPBinding binding_layoutLoading = LayoutLoadingPBinding.bind(layoutLoading);

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatEditText nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentInvitationCodeBinding((FrameLayout) rootView, binding_layoutBar,
          binding_layoutLoading, login, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
