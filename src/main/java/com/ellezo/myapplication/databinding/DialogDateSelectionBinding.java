/*
 * Binds the date selection dialog layout: the inflate overloads build the view tree from
 * dialog_date_selection and pass the root to bind, which finds seven child views by ID in a fixed
 * order and stores them with the root in final fields. bind stops at the first missing view and
 * throws a NullPointerException whose message carries that view's resource name, so a caller gets
 * either a fully populated binding or none at all.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

/**
 * 日期选择器
 */
public final class DialogDateSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRv;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final AppCompatTextView qiehuan;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rv3;

  @NonNull
  public final AppCompatTextView title;

  private DialogDateSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRv, @NonNull AppCompatButton login,
      @NonNull AppCompatTextView qiehuan, @NonNull RecyclerView rv1, @NonNull RecyclerView rv2,
      @NonNull RecyclerView rv3, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.llRv = llRv;
    this.login = login;
    this.qiehuan = qiehuan;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case; attaching happens only through the explicit
    // addView below when attachToParent is true, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.dialog_date_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order ll_rv, login, qiehuan, rv_1, rv_2, rv_3, title; if both login and
      // title were absent, the exception would name login, because the first failed lookup breaks
      // out of the block.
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

      id = R.id.qiehuan;
      AppCompatTextView qiehuan = ViewBindings.findChildViewById(rootView, id);
      if (qiehuan == null) {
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

      id = R.id.rv_3;
      RecyclerView rv3 = ViewBindings.findChildViewById(rootView, id);
      if (rv3 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new DialogDateSelectionBinding((LinearLayout) rootView, llRv, login, qiehuan, rv1, rv2,
          rv3, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
