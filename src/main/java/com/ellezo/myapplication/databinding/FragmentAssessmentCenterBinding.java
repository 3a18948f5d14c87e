/*
 * Binds the fragment_assessment_center layout, which this holder reaches only through two included
 * layouts, the bar and the no-data view, each wrapped in its own binding. bind looks up layout_bar
 * and then layout_no_data, and throws a NullPointerException naming whichever is missing first.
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

public final class FragmentAssessmentCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBarBinding layoutBar;

  /**
   * Nested binding for the included no-data layout; its views are reached through that binding's
   * fields.
   */
  @NonNull
  public final LayoutNoDataBinding layoutNoData;

  private FragmentAssessmentCenterBinding(@NonNull LinearLayout rootView,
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
  public static FragmentAssessmentCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssessmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value even when a parent is given; addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.fragment_assessment_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssessmentCenterBinding bind(@NonNull View rootView) {
    int id;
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
      // Runs only after layout_bar was found and wrapped, so a missing bar is reported before this
      // include is looked at.
      LayoutNoDataBinding binding_layoutNoData = LayoutNoDataBinding.bind(layoutNoData);

      // With both includes found, the root must be a LinearLayout for this cast to succeed.
      return new FragmentAssessmentCenterBinding((LinearLayout) rootView, binding_layoutBar,
          binding_layoutNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
