/*
 * Wraps the item_label_dialog layout, exposing its LinearLayout root, a TagFlowLayout named label
 * and a text view. bind fetches and checks these before it builds the instance. The one-argument
 * inflate creates a tree with no parent, the three-argument form can attach it, and both then
 * defer to bind.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemLabelDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout label;

  @NonNull
  public final AppCompatTextView tv;

  private ItemLabelDialogBinding(@NonNull LinearLayout rootView, @NonNull TagFlowLayout label,
      @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.label = label;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only provides layout parameters; addView below does the
    // attaching when it is requested.
    View root = inflater.inflate(R.layout.item_label_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelDialogBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups run, label first and then tv, so whichever is missing first is the one
    // reported.
    missingId: {
      id = R.id.label;
      TagFlowLayout label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemLabelDialogBinding((LinearLayout) rootView, label, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException that carries the full resource name of the absent ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
