/*
 * Binds R.layout.dialog_permission: a LinearLayout root holding a WebView, two AppCompatButtons,
 * an UrAgreementTextView and a nested LayoutLoadingPBinding. Both inflate overloads end in bind,
 * which finds each child by id in order and throws a NullPointerException naming the first one
 * absent. The loading layout is found like the other children and then passed to its own binding
 * class, so callers reach its views through layoutLoading.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;
import com.ellezo.myapplication.view.UrAgreementTextView;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UrAgreementTextView agreement;

  @NonNull
  public final AppCompatButton disagree;

  /**
   * Holds a binding object, not a view, for the subtree found under R.id.layout_loading.
   */
  @NonNull
  public final LayoutLoadingPBinding layoutLoading;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final WebView web;

  private DialogPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull UrAgreementTextView agreement, @NonNull AppCompatButton disagree,
      @NonNull LayoutLoadingPBinding layoutLoading, @NonNull AppCompatButton login,
      @NonNull WebView web) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.disagree = disagree;
    this.layoutLoading = layoutLoading;
    this.login = login;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies LayoutParams. The addView below does the
    // attaching, so bind gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run agreement, disagree, layout_loading, login, web. If disagree and web are both
   * missing, the exception names disagree.
   */
  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.agreement;
      UrAgreementTextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.disagree;
      AppCompatButton disagree = ViewBindings.findChildViewById(rootView, id);
      if (disagree == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Runs only after the null check above, so a missing layout_loading is reported under its
      // own id and LayoutLoadingPBinding.bind is never called with null.
      LayoutLoadingPBinding binding_layoutLoading = LayoutLoadingPBinding.bind(layoutLoading);

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The cast requires the top-level view of the layout to be a LinearLayout.
      return new DialogPermissionBinding((LinearLayout) rootView, agreement, disagree,
          binding_layoutLoading, login, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
