/*
 * Binds the hint dialog layout to typed fields for its two buttons, container, message, title and
 * the xian view. inflate creates the tree from dialog_hint and bind resolves each child by ID,
 * returning a binding only when all six are found; otherwise it throws a NullPointerException
 * naming the first missing one.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class DialogHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final AppCompatButton diss;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so the binding places no constraint on which widget class carries the
   * xian ID.
   */
  @NonNull
  public final View xian;

  private DialogHintBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton confirm,
      @NonNull AppCompatButton diss, @NonNull LinearLayout ll, @NonNull TextView msg,
      @NonNull TextView title, @NonNull View xian) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.diss = diss;
    this.ll = ll;
    this.msg = msg;
    this.title = title;
    this.xian = xian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters at this point; the addView below is
    // what actually attaches the root.
    View root = inflater.inflate(R.layout.dialog_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for every failed lookup: break skips the constructor
    // call and falls through to building the error message from the last ID assigned.
    missingId: {
      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.diss;
      AppCompatButton diss = ViewBindings.findChildViewById(rootView, id);
      if (diss == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.xian;
      View xian = ViewBindings.findChildViewById(rootView, id);
      if (xian == null) {
        break missingId;
      }

      // Reaching this line means all six lookups returned non-null, which is what lets the
      // @NonNull fields hold.
      return new DialogHintBinding((LinearLayout) rootView, confirm, diss, ll, msg, title, xian);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
