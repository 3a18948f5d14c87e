/*
 * Binds the fragment_common_problem layout, whose LinearLayout root holds two included layouts
 * exposed as nested bindings, one for the bar and one for the no-data view. inflate hands the
 * inflated root to bind, which finds both included views by id, wraps each with its binding class
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class FragmentCommonProblemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBarBinding layoutBar;

  @NonNull
  public final LayoutNoDataBinding layoutNoData;

  private FragmentCommonProblemBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBarBinding layoutBar, @NonNull LayoutNoDataBinding layoutNoData) {
    this.rootView = rootView;
    this.layoutBar = layoutBar;
    this.layoutNoData = layoutNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only contributes layout params, and addView below then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_common_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonProblemBinding bind(@NonNull View rootView) {
    int id;
    // layout_bar is checked first, so if both included views are missing the exception names
    // layout_bar.
    missingId: {
      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

      id = R.id.layout_no_data;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_layoutNoData = LayoutNoDataBinding.bind(layoutNoData);

      // Reached only when both lookups succeed; the cast requires the root to be a LinearLayout.
      return new FragmentCommonProblemBinding((LinearLayout) rootView, binding_layoutBar,
          binding_layoutNoData);
    }
    // The message carries the full resource name, such as
    // "com.ellezo.myapplication:id/layout_no_data".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
