/*
 * Binds R.layout.dialog_telephone_selection: a ConstraintLayout root exposing two LinearLayouts,
 * an image, a button, a RecyclerView and a title text. Both inflate overloads create the tree and
 * pass it to bind, which searches for the six children in the order bar, close, ll_rv, login, rv,
 * title. It builds the binding only if all six exist. A failed lookup ends in a
 * NullPointerException carrying the resource name of the first id missing in that order.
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

public final class DialogTelephoneSelectionBinding implements ViewBinding {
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
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private DialogTelephoneSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bar, @NonNull AppCompatImageView close, @NonNull LinearLayout llRv,
      @NonNull AppCompatButton login, @NonNull RecyclerView rv, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bar = bar;
    this.close = close;
    this.llRv = llRv;
    this.login = login;
    this.rv = rv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTelephoneSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTelephoneSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The parent only provides LayoutParams, and addView below attaches
    // the root when asked, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_telephone_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree from inflate or from a caller. Every lookup starts at rootView, and the root
   * must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static DialogTelephoneSelectionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // If, say, ll_rv and title are both absent, id is R.id.ll_rv when the block exits, since the
    // title check is never reached.
    missingId: {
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

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only with all six children found, which keeps the @NonNull fields true.
      return new DialogTelephoneSelectionBinding((ConstraintLayout) rootView, bar, close, llRv,
          login, rv, title);
    }
    // Converts the numeric id left in id into its resource name, so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
