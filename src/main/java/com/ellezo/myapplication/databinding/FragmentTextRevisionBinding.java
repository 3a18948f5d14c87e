/*
 * Wraps the fragment_text_revision layout in a typed binding whose root is a LinearLayout. Both
 * inflate overloads pass the inflated root to bind. bind looks up five views, including one
 * included layout that it wraps in LayoutBarBinding. If any of them is missing, bind throws a
 * NullPointerException naming the id that failed.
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

public final class FragmentTextRevisionBinding implements ViewBinding {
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

  @NonNull
  public final AppCompatEditText nameTv;

  /**
   * Private, so instances come only from bind. It stores the arguments as given, with no checks of
   * its own.
   */
  private FragmentTextRevisionBinding(@NonNull LinearLayout rootView,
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
  public static FragmentTextRevisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that parent only supplies layout params. The view is added by
    // hand below, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_text_revision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in a fixed order and stops at the first missing one. The final cast requires
   * the root to be a LinearLayout.
   */
  @NonNull
  public static FragmentTextRevisionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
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
      // Finding layout_bar proves only that the included view exists. LayoutBarBinding.bind then
      // checks that view's own children and may throw first.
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

      return new FragmentTextRevisionBinding((LinearLayout) rootView, delete, binding_layoutBar,
          login, name, nameTv);
    }
    // Reached only by a break, so id holds the id that failed. For example, a missing login button
    // makes the message end with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
