/*
 * Binds the positioning photo layout. inflate builds the tree from its resource, and bind collects
 * eight required children into the final fields of one holder; the bar is kept as a
 * LayoutBar2Binding. A missing child stops the lookup at that id and raises a NullPointerException
 * carrying its resource name. A root that is not a LinearLayout fails at the final cast instead.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class FragmentPositioningPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card1;

  @NonNull
  public final AppCompatTextView dingWei;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconBj;

  @NonNull
  public final TextView jimdu;

  @NonNull
  public final LayoutBar2Binding layoutBar;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final AppCompatTextView nickName;

  /**
   * Private; bind is the only caller, and it passes only views it has found.
   */
  private FragmentPositioningPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull CardView card1, @NonNull AppCompatTextView dingWei, @NonNull ImageView icon,
      @NonNull ImageView iconBj, @NonNull TextView jimdu, @NonNull LayoutBar2Binding layoutBar,
      @NonNull AppCompatButton login, @NonNull AppCompatTextView nickName) {
    this.rootView = rootView;
    this.card1 = card1;
    this.dingWei = dingWei;
    this.icon = icon;
    this.iconBj = iconBj;
    this.jimdu = jimdu;
    this.layoutBar = layoutBar;
    this.login = login;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPositioningPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches on its own here. If attachToParent is true, the root is added to
   * parent afterwards, which needs a non-null parent.
   */
  @NonNull
  public static FragmentPositioningPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_positioning_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPositioningPhotoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so when a break leaves this block, id still holds the
    // failing view's id. If card_1 is missing, for example, the message names card_1 and no later
    // id is checked.
    missingId: {
      id = R.id.card_1;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.ding_wei;
      AppCompatTextView dingWei = ViewBindings.findChildViewById(rootView, id);
      if (dingWei == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_bj;
      ImageView iconBj = ViewBindings.findChildViewById(rootView, id);
      if (iconBj == null) {
        break missingId;
      }

      id = R.id.jimdu;
      TextView jimdu = ViewBindings.findChildViewById(rootView, id);
      if (jimdu == null) {
        break missingId;
      }

      // The included bar is located as a View and handed to LayoutBar2Binding.bind. The result,
      // not the raw view, is what gets stored.
      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      LayoutBar2Binding binding_layoutBar = LayoutBar2Binding.bind(layoutBar);

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.nick_name;
      AppCompatTextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eight lookups succeed.
      return new FragmentPositioningPhotoBinding((LinearLayout) rootView, card1, dingWei, icon,
          iconBj, jimdu, binding_layoutBar, login, nickName);
    }
    // Turns the failing int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
