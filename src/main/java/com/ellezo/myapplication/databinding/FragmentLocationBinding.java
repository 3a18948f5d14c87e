/*
 * Turns the fragment_location layout into typed view references. inflate inflates the layout and
 * hands its root to bind, which looks up five ids in a fixed order and, only if all are found,
 * wraps them in an immutable instance. The included title bar is itself wrapped by
 * LayoutBarBinding.bind, so its views are reached through layoutBar. A missing id stops bind at
 * the first failure and throws a NullPointerException naming that id, and the root must be a
 * LinearLayout or the cast in bind fails.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps2d.MapView;
import com.ellezo.myapplication.R;

/**
 * Holds the views of fragment_location: title bar, city and search field, the divider below them
 * and the map.
 */
public final class FragmentLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cityName;

  @NonNull
  public final AppCompatEditText et;

  /**
   * Nested binding for the included title bar rather than a View; its back, preserve and title
   * views come from LayoutBarBinding.bind.
   */
  @NonNull
  public final LayoutBarBinding layoutBar;

  @NonNull
  public final MapView map;

  @NonNull
  public final View xian;

  private FragmentLocationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cityName, @NonNull AppCompatEditText et,
      @NonNull LayoutBarBinding layoutBar, @NonNull MapView map, @NonNull View xian) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.et = et;
    this.layoutBar = layoutBar;
    this.map = map;
    this.xian = xian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when asked to attach, so parent only supplies layout params
    // here and the addView below does the attaching; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first absent one,
    // which the message after the block reports.
    missingId: {
      id = R.id.city_name;
      AppCompatTextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.et;
      AppCompatEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.xian;
      View xian = ViewBindings.findChildViewById(rootView, id);
      if (xian == null) {
        break missingId;
      }

      return new FragmentLocationBinding((LinearLayout) rootView, cityName, et, binding_layoutBar,
          map, xian);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
