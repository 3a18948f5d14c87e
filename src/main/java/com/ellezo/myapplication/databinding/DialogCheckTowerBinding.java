/*
 * View binding for dialog_check_tower: inflate builds the layout and bind looks up two buttons and
 * three RecyclerViews in a fixed order. All five must be present; the first one missing stops the
 * lookups and is named in the thrown exception. The binding then exposes each view as a public
 * final field next to the LinearLayout root.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

/**
 * Holds the three area columns (province, city, district) of dialog_check_tower and its two
 * buttons.
 */
public final class DialogCheckTowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton close;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rv3;

  /**
   * Private, so a binding exists only after bind has found every view, which is why each field can
   * be used without a null check.
   */
  private DialogCheckTowerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton close,
      @NonNull AppCompatButton login, @NonNull RecyclerView rv1, @NonNull RecyclerView rv2,
      @NonNull RecyclerView rv3) {
    this.rootView = rootView;
    this.close = close;
    this.login = login;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckTowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckTowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_check_tower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckTowerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so the error names the first missing view in the order
    // close, login, rv_1, rv_2, rv_3; if both login and rv_2 are absent, only login is reported,
    // and rv_2's absence shows only after login is restored.
    missingId: {
      id = R.id.close;
      AppCompatButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      id = R.id.rv_3;
      RecyclerView rv3 = ViewBindings.findChildViewById(rootView, id);
      if (rv3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogCheckTowerBinding((LinearLayout) rootView, close, login, rv1, rv2, rv3);
    }
    // Resolves the missed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
