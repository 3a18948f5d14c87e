/*
 * Binds the layout_bar title bar, which the location, marketing data, message and multi-line text
 * bindings include. bind finds back, preserve and title under the FrameLayout root and wraps them,
 * and the inflate overloads inflate detached, add to a parent on request, then bind. When called
 * from an enclosing binding, rootView is the include's root, and a missing id here throws a
 * NullPointerException naming it before the enclosing bind looks up anything after the bar.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

/**
 * Holds the back button, title and right-hand action of the title bar layout_bar.
 */
public final class LayoutBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Required like back and title, so any layout bound here must contain a preserve view.
   */
  @NonNull
  public final AppCompatTextView preserve;

  @NonNull
  public final AppCompatTextView title;

  private LayoutBarBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView back,
      @NonNull AppCompatTextView preserve, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.preserve = preserve;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order back, preserve, title decides which id a failure reports when several are
      // missing.
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.preserve;
      AppCompatTextView preserve = ViewBindings.findChildViewById(rootView, id);
      if (preserve == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three lookups succeeded, so the instance holds no null view.
      return new LayoutBarBinding((FrameLayout) rootView, back, preserve, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
