/*
 * Builds and binds the payment-result screen, which holds two included layouts. inflate creates
 * the tree from R.layout.fragment_payment_result, and bind finds both containers and wraps each in
 * its own binding class. The two bindings are then stored through the private constructor. If
 * either container is missing, bind throws instead of returning.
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

public final class FragmentPaymentResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBarBinding layoutBar;

  @NonNull
  public final LayoutPaymentResultBinding layoutPaymentResult;

  private FragmentPaymentResultBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBarBinding layoutBar,
      @NonNull LayoutPaymentResultBinding layoutPaymentResult) {
    this.rootView = rootView;
    this.layoutBar = layoutBar;
    this.layoutPaymentResult = layoutPaymentResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here; adding to it happens solely through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // layout_bar is checked first, so if both containers were missing the message would name
      // layout_bar.
      id = R.id.layout_bar;
      View layout_bar = ViewBindings.findChildViewById(rootView, id);
      if (layout_bar == null) {
        break missingId;
      }
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layout_bar);

      id = R.id.layout_payment_result;
      View layout_payment_result = ViewBindings.findChildViewById(rootView, id);
      if (layout_payment_result == null) {
        break missingId;
      }
      // Built immediately after its container is found, so LayoutBarBinding.bind has already run
      // by this point.
      LayoutPaymentResultBinding binding_layoutPaymentResult = LayoutPaymentResultBinding.bind(layout_payment_result);

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new FragmentPaymentResultBinding((LinearLayout) rootView, binding_layoutBar,
          binding_layoutPaymentResult);
    }
    // id holds whichever of the two lookups failed, and getResourceName turns it into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
