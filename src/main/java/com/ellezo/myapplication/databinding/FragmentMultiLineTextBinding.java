/*
 * Binds fragment_multi_line_text. bind looks up the included title bar, login, number and
 * product_profile in that order, wraps the include with LayoutBarBinding.bind, and returns an
 * instance holding the LinearLayout root and these views. Both inflate overloads inflate without
 * attaching, add the root to the parent only on request, and finish in bind, so every construction
 * path runs the same lookups. The first id not found is reported through a NullPointerException.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

/**
 * Holds the views of fragment_multi_line_text: title bar, text field, character count and save
 * button.
 */
public final class FragmentMultiLineTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBarBinding layoutBar;

  /**
   * Typed AppCompatButton, so the view under R.id.login in this layout must be an AppCompatButton
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final AppCompatTextView number;

  @NonNull
  public final AppCompatEditText productProfile;

  private FragmentMultiLineTextBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBarBinding layoutBar, @NonNull AppCompatButton login,
      @NonNull AppCompatTextView number, @NonNull AppCompatEditText productProfile) {
    this.rootView = rootView;
    this.layoutBar = layoutBar;
    this.login = login;
    this.number = number;
    this.productProfile = productProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiLineTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiLineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_multi_line_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiLineTextBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: break skips the constructor call and falls through to the exception, leaving
    // id at the lookup that failed.
    missingId: {
      id = R.id.layout_bar;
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

      id = R.id.number;
      AppCompatTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.product_profile;
      AppCompatEditText productProfile = ViewBindings.findChildViewById(rootView, id);
      if (productProfile == null) {
        break missingId;
      }

      return new FragmentMultiLineTextBinding((LinearLayout) rootView, binding_layoutBar, login,
          number, productProfile);
    }
    // getResourceName turns the stored id into a package:type/name string, such as
    // com.ellezo.myapplication:id/number when only the number lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
