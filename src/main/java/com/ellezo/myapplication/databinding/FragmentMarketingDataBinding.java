/*
 * Binds fragment_marketing_data, whose one required child is the included title bar. bind finds it
 * by R.id.layout_bar, wraps it with LayoutBarBinding.bind and pairs it with the LinearLayout root.
 * inflate inflates detached, adds to the parent only when asked, then binds, so both entry points
 * run the same checks.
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

/**
 * Holds the included title bar of fragment_marketing_data.
 */
public final class FragmentMarketingDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBarBinding layoutBar;

  private FragmentMarketingDataBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBarBinding layoutBar) {
    this.rootView = rootView;
    this.layoutBar = layoutBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketingDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_marketing_data, parent, false);
    // attachToParent true needs a non-null parent, since the root is added with parent.addView
    // after inflation rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketingDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException rather than the missing-id exception.
      return new FragmentMarketingDataBinding((LinearLayout) rootView, binding_layoutBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
