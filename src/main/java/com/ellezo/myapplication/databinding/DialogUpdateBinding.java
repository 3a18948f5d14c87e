/*
 * Binds R.layout.dialog_update: a ConstraintLayout root with a button, two images, three text
 * views and a plain View under xian. The inflate overloads build the tree and pass it to bind,
 * which checks the seven ids in field order. It builds a binding with final fields only when every
 * id is found. The first missing id is turned into its resource name for the NullPointerException
 * message.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView diss;

  @NonNull
  public final AppCompatImageView imgUpdate;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView versionCode;

  /**
   * Typed as plain View, so bind accepts any view class at that id.
   */
  @NonNull
  public final View xian;

  private DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton confirm,
      @NonNull AppCompatTextView content, @NonNull AppCompatImageView diss,
      @NonNull AppCompatImageView imgUpdate, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView versionCode, @NonNull View xian) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.content = content;
    this.diss = diss;
    this.imgUpdate = imgUpdate;
    this.tv1 = tv1;
    this.versionCode = versionCode;
    this.xian = xian;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams because attachToRoot is false. Attaching
    // happens through addView below, so bind gets the new root, and a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up confirm, content, diss, img_update, tv_1, version_code and xian from rootView in that
   * order, stopping at the first one that is missing.
   */
  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // With, for example, diss and version_code both missing, the block exits after the diss check,
    // so id is R.id.diss and only diss is reported.
    missingId: {
      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.diss;
      AppCompatImageView diss = ViewBindings.findChildViewById(rootView, id);
      if (diss == null) {
        break missingId;
      }

      id = R.id.img_update;
      AppCompatImageView imgUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imgUpdate == null) {
        break missingId;
      }

      id = R.id.tv_1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.version_code;
      AppCompatTextView versionCode = ViewBindings.findChildViewById(rootView, id);
      if (versionCode == null) {
        break missingId;
      }

      // The target type is View, so this lookup fails only when the id is absent, never because of
      // the view's class.
      id = R.id.xian;
      View xian = ViewBindings.findChildViewById(rootView, id);
      if (xian == null) {
        break missingId;
      }

      // All seven children are non-null here. The cast requires the root to be a ConstraintLayout,
      // or it throws ClassCastException.
      return new DialogUpdateBinding((ConstraintLayout) rootView, confirm, content, diss, imgUpdate,
          tv1, versionCode, xian);
    }
    // Turns the numeric id kept in id into its resource name, so the exception names the view that
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
