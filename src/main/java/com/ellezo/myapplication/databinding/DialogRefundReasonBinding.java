/*
 * Binds R.layout.dialog_refund_reason, whose ConstraintLayout root holds an AppCompatButton under
 * R.id.login and a TagFlowLayout under R.id.search_find. Every instance comes through bind, which
 * checks login first and search_find second. If both are absent, the NullPointerException names
 * login, because the block exits at the first failure.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DialogRefundReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton login;

  /**
   * Typed as TagFlowLayout. A view of another class under search_find throws ClassCastException
   * when the lookup result is assigned in bind.
   */
  @NonNull
  public final TagFlowLayout searchFind;

  private DialogRefundReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton login, @NonNull TagFlowLayout searchFind) {
    this.rootView = rootView;
    this.login = login;
    this.searchFind = searchFind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams because attachToRoot is false. The
    // addView below attaches the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_refund_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundReasonBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.search_find;
      TagFlowLayout searchFind = ViewBindings.findChildViewById(rootView, id);
      if (searchFind == null) {
        break missingId;
      }

      // Reached with both children non-null. The root must be a ConstraintLayout for this cast.
      return new DialogRefundReasonBinding((ConstraintLayout) rootView, login, searchFind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
