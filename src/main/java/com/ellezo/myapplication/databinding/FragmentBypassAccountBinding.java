/*
 * Binds the views of the fragment_bypass_account layout, among them an editable nameTv, an image
 * view and the included layout_bar, to typed fields. inflate builds the tree, and bind looks up
 * each of the five ids in a fixed order. bind wraps the bar in its own binding and constructs this
 * object only when none of the lookups is missing. Any absent id ends the lookups with a
 * NullPointerException that names that id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class FragmentBypassAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final LayoutBarBinding layoutBar;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final LinearLayout name;

  /**
   * Typed AppCompatEditText here, while the nameTv field of FragmentBankCardBinding is a TextView,
   * so the same name does not mean the same widget type.
   */
  @NonNull
  public final AppCompatEditText nameTv;

  /**
   * Reached only from bind, so every argument has already passed a null check.
   */
  private FragmentBypassAccountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView delete, @NonNull LayoutBarBinding layoutBar,
      @NonNull AppCompatButton login, @NonNull LinearLayout name,
      @NonNull AppCompatEditText nameTv) {
    this.rootView = rootView;
    this.delete = delete;
    this.layoutBar = layoutBar;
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
  public static FragmentBypassAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBypassAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. A true attachToParent relies on a non-null parent for
    // the addView call below.
    View root = inflater.inflate(R.layout.fragment_bypass_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBypassAccountBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Order is delete, layout_bar, login, name, name_tv. Example: with delete present but login
    // missing, the bar binding is built, then the block breaks at login and the message names
    // login.
    missingId: {
      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      // Built as soon as layout_bar is found. If a later lookup fails, this binding is discarded
      // along with the exception.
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
      AppCompatEditText nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentBypassAccountBinding((LinearLayout) rootView, delete, binding_layoutBar,
          login, name, nameTv);
    }
    // Maps the id still held in id to a name such as com.ellezo.myapplication:id/name_tv for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
