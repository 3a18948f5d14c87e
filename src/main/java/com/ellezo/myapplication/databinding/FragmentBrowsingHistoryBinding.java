/*
 * Binds the views of the fragment_browsing_history layout, including a TabLayout, a ViewPager2 and
 * the included layout_bar, to typed fields. inflate builds the tree and passes its root to bind.
 * bind checks each of the seven ids in a fixed order and builds the nested bar binding before
 * constructing this object. So each field of a returned instance is non-null, and a missing id
 * surfaces at bind time, named in the exception.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ellezo.myapplication.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentBrowsingHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final AppCompatTextView decimalsNumber;

  /**
   * A nested binding object for the included bar, not a View, so its own views are reached through
   * it.
   */
  @NonNull
  public final LayoutBarBinding layoutBar;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 vp;

  @NonNull
  public final AppCompatTextView wholeNumber;

  private FragmentBrowsingHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton confirm, @NonNull AppCompatTextView decimalsNumber,
      @NonNull LayoutBarBinding layoutBar, @NonNull LinearLayout ll1, @NonNull TabLayout tab,
      @NonNull ViewPager2 vp, @NonNull AppCompatTextView wholeNumber) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.decimalsNumber = decimalsNumber;
    this.layoutBar = layoutBar;
    this.ll1 = ll1;
    this.tab = tab;
    this.vp = vp;
    this.wholeNumber = wholeNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below and requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_browsing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowsingHistoryBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups go confirm, decimals_number, layout_bar, ll_1, tab, vp, whole_number. Example: if
    // tab is absent, the first four succeed, the block breaks at tab, and the message names tab
    // even if vp is missing too.
    missingId: {
      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.decimals_number;
      AppCompatTextView decimalsNumber = ViewBindings.findChildViewById(rootView, id);
      if (decimalsNumber == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      // Built only after layout_bar was found, so the nested bind never receives null.
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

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

      id = R.id.whole_number;
      AppCompatTextView wholeNumber = ViewBindings.findChildViewById(rootView, id);
      if (wholeNumber == null) {
        break missingId;
      }

      // The cast to LinearLayout throws a ClassCastException if the layout's root is another type,
      // even though every lookup succeeded.
      return new FragmentBrowsingHistoryBinding((LinearLayout) rootView, confirm, decimalsNumber,
          binding_layoutBar, ll1, tab, vp, wholeNumber);
    }
    // Resolves the id left in id to its resource name for the message, for example
    // com.ellezo.myapplication:id/tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
