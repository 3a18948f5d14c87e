/*
 * Binds the classify dialog layout to typed fields: inflate builds the view tree, then bind looks
 * up the close text view and the da_classify list under the root and returns them with the root. A
 * lookup that finds nothing aborts binding with a NullPointerException naming the missing ID.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class DialogDaClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView close;

  @NonNull
  public final RecyclerView daClassify;

  private DialogDaClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView close, @NonNull RecyclerView daClassify) {
    this.rootView = rootView;
    this.close = close;
    this.daClassify = daClassify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDaClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root gets no layout parameters from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDaClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_da_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDaClassifyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id before it can break out, so after the block id
    // identifies exactly the first view not found; e.g. if close exists but da_classify does not,
    // id ends as R.id.da_classify.
    missingId: {
      id = R.id.close;
      AppCompatTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.da_classify;
      RecyclerView daClassify = ViewBindings.findChildViewById(rootView, id);
      if (daClassify == null) {
        break missingId;
      }

      return new DialogDaClassifyBinding((LinearLayout) rootView, close, daClassify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
