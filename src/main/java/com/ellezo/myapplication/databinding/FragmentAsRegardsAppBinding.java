/*
 * Binds the fragment_as_regards_app layout, whose root is a FrameLayout, to typed fields for its
 * text views, logo image and two included layouts. inflate hands the inflated root to bind, which
 * checks the eight required ids in declaration order. If one is absent, bind throws a
 * NullPointerException naming the first one missing; otherwise the private constructor stores them
 * all.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class FragmentAsRegardsAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView banbenhao;

  @NonNull
  public final TextView jiance;

  /**
   * Uses LayoutBarBinding, a different bar binding type from the one in the drawback holder; bind
   * wraps the view found under layout_bar with it.
   */
  @NonNull
  public final LayoutBarBinding layoutBar;

  @NonNull
  public final LayoutLoadingPBinding layoutLoading;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView registration;

  private FragmentAsRegardsAppBinding(@NonNull FrameLayout rootView,
      @NonNull TextView agreement, @NonNull TextView appName, @NonNull TextView banbenhao,
      @NonNull TextView jiance, @NonNull LayoutBarBinding layoutBar,
      @NonNull LayoutLoadingPBinding layoutLoading, @NonNull ImageView logo,
      @NonNull TextView registration) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.appName = appName;
    this.banbenhao = banbenhao;
    this.jiance = jiance;
    this.layoutBar = layoutBar;
    this.layoutLoading = layoutLoading;
    this.logo = logo;
    this.registration = registration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAsRegardsAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAsRegardsAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with the parent keeps the returned view the layout's own root, which bind
    // needs; attaching is done by addView only when requested.
    View root = inflater.inflate(R.layout.fragment_as_regards_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAsRegardsAppBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the return; id then holds the missing view's id for the
    // message below.
    missingId: {
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.banbenhao;
      TextView banbenhao = ViewBindings.findChildViewById(rootView, id);
      if (banbenhao == null) {
        break missingId;
      }

      id = R.id.jiance;
      TextView jiance = ViewBindings.findChildViewById(rootView, id);
      if (jiance == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      LayoutLoadingPBinding binding_layoutLoading = LayoutLoadingPBinding.bind(layoutLoading);

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.registration;
      TextView registration = ViewBindings.findChildViewById(rootView, id);
      if (registration == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new FragmentAsRegardsAppBinding((FrameLayout) rootView, agreement, appName, banbenhao,
          jiance, binding_layoutBar, binding_layoutLoading, logo, registration);
    }
    // For example, a layout lacking the logo view yields a message ending in that resource's name,
    // such as com.ellezo.myapplication:id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
