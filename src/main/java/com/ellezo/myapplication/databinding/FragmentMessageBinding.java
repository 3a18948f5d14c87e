/*
 * Binds fragment_message. bind looks up the included title bar and then msg, wrapping the include
 * with LayoutBarBinding.bind, and returns an instance only when both are present. Either inflate
 * overload inflates the layout without attaching, optionally adds it to the parent, and routes
 * through bind. The first absent id, in lookup order, is named in the NullPointerException.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

/**
 * Holds the title bar and the message text of fragment_message.
 */
public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding, not a View; the bar's back, preserve and title views are reached through it.
   */
  @NonNull
  public final LayoutBarBinding layoutBar;

  @NonNull
  public final AppCompatTextView msg;

  private FragmentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBarBinding layoutBar, @NonNull AppCompatTextView msg) {
    this.rootView = rootView;
    this.layoutBar = layoutBar;
    this.msg = msg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      // The nested bind runs before msg is searched, so a title bar missing one of its own ids
      // throws from LayoutBarBinding.bind even if msg is also absent.
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

      id = R.id.msg;
      AppCompatTextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      return new FragmentMessageBinding((LinearLayout) rootView, binding_layoutBar, msg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
