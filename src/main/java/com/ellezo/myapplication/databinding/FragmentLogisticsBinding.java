/*
 * Binds fragment_logistics, whose only required child is the included layout_logistics. bind finds
 * the include's root, wraps it with LayoutLogisticsBinding.bind and stores that nested binding
 * next to the FrameLayout root. inflate inflates without attaching, adds to the parent only on
 * request and then binds.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

/**
 * Holds the included courier home layout of fragment_logistics.
 */
public final class FragmentLogisticsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutLogisticsBinding layoutLogistics;

  private FragmentLogisticsBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutLogisticsBinding layoutLogistics) {
    this.rootView = rootView;
    this.layoutLogistics = layoutLogistics;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_logistics;
      View layoutLogistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogistics == null) {
        break missingId;
      }
      // The include's root is handed on rather than stored, so callers reach the included views
      // through layoutLogistics and never hold the raw include view.
      LayoutLogisticsBinding binding_layoutLogistics = LayoutLogisticsBinding.bind(layoutLogistics);

      return new FragmentLogisticsBinding((FrameLayout) rootView, binding_layoutLogistics);
    }
    // Reached only when the lookup above returned null; id still holds R.id.layout_logistics, so
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
