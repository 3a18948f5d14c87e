/*
 * Binds the kind dialog layout, whose root is a ConstraintLayout, to typed fields for a bar, close
 * image, list container, login button, two lists and a title. The inflate overloads inflate
 * dialog_kind and delegate to bind, which resolves the seven children by ID in declaration order
 * and either builds the binding or throws a NullPointerException naming the first view it could
 * not find.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class DialogKindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bar;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayout llRv;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final AppCompatTextView title;

  private DialogKindBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bar,
      @NonNull AppCompatImageView close, @NonNull LinearLayout llRv, @NonNull AppCompatButton login,
      @NonNull RecyclerView rv1, @NonNull RecyclerView rv2, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bar = bar;
    this.close = close;
    this.llRv = llRv;
    this.login = login;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.title = title;
  }

  /**
   * Returns the ConstraintLayout passed to bind; it is an ancestor of every other field's view,
   * since each was found under it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKindBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, leaving the caller to place
    // getRoot() in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_kind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because id is overwritten before every lookup, the error path needs no per-view branch;
      // e.g. with bar and close found but ll_rv missing, id is left as R.id.ll_rv for the message.
      id = R.id.bar;
      LinearLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ll_rv;
      LinearLayout llRv = ViewBindings.findChildViewById(rootView, id);
      if (llRv == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.rv_1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv_2;
      RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogKindBinding((ConstraintLayout) rootView, bar, close, llRv, login, rv1, rv2,
          title);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
