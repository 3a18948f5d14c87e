/*
 * Binds the fragment_business_hours layout, whose root is a ConstraintLayout, to three fields: the
 * included layout_bar's binding, a button and a text view. inflate passes the inflated root to
 * bind. bind finds each id in turn and throws, naming the first absent one, so constructed
 * instances never hold null.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class FragmentBusinessHoursBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, unlike the LinearLayout roots of the other bindings, because bind
   * casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutBarBinding layoutBar;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final AppCompatTextView time;

  private FragmentBusinessHoursBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBarBinding layoutBar, @NonNull AppCompatButton login,
      @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.layoutBar = layoutBar;
    this.login = login;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params here. Attaching is explicit below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_business_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessHoursBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // layout_bar is checked first in this binding. If it is missing, the exception names it even
    // when login and time are absent as well.
    missingId: {
      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always gets a real view.
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails on this cast with a ClassCastException, after
      // all lookups have passed.
      return new FragmentBusinessHoursBinding((ConstraintLayout) rootView, binding_layoutBar, login,
          time);
    }
    // Turns the failing numeric id into a readable resource name, for example
    // com.ellezo.myapplication:id/time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
