/*
 * Wraps the text_history_search layout, whose root is itself a TextView with no bound children, so
 * bind only checks and casts the root.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellezo.myapplication.R;

public final class TextHistorySearchBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TextHistorySearchBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextHistorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not the parent, is returned; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.text_history_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextHistorySearchBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is what rejects a null root. A root of another type fails
    // at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TextHistorySearchBinding((TextView) rootView);
  }
}
