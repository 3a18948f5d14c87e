/*
 * View binding for activity_goto, whose root is a FrameLayout with no child to look up. inflate
 * builds the view tree and passes it to bind, which rejects null and wraps the root.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellezo.myapplication.R;

/**
 * The container of every page GotoActivity and MyFragment show: the root itself is R.id.fragment,
 * so no child is looked up.
 */
public final class ActivityGotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityGotoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // params; the addView below does the attaching and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_goto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGotoBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this check fails early with a named
    // error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is not a FrameLayout.
    return new ActivityGotoBinding((FrameLayout) rootView);
  }
}
