/*
 * Binds the fragment_word_snatch layout, a LinearLayout holding a bar include, a TabLayout and a
 * ViewPager2, to typed fields. The inflate overloads inflate the layout and hand the tree to bind,
 * which finds the three ids in order and throws a NullPointerException naming the first one
 * absent.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ellezo.myapplication.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentWordSnatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LayoutBarBinding for the included bar, so its inner views are reached through this field.
   */
  @NonNull
  public final LayoutBarBinding layoutBar;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 vp;

  private FragmentWordSnatchBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBarBinding layoutBar, @NonNull TabLayout tab, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.layoutBar = layoutBar;
    this.tab = tab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordSnatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordSnatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root for bind; parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.fragment_word_snatch, parent, false);
    // attachToParent true with a null parent fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordSnatchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order decides the reported id: with tab and vp both absent, the message names tab.
    missingId: {
      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other root type throws ClassCastException at this cast.
      return new FragmentWordSnatchBinding((LinearLayout) rootView, binding_layoutBar, tab, vp);
    }
    // Only reached via break, so id is the first failed lookup, turned into its package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
