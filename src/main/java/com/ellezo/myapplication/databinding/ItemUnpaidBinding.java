/*
 * Gives typed access to the item_unpaid layout: a LinearLayout root and thirteen required
 * children, including a Chronometer, the llBut and llMsg rows and a nested RecyclerView. bind,
 * called directly or from either inflate overload, resolves each id in a fixed order. It builds
 * the binding only if all are found; on the first absent id it throws with that id's resource
 * name. Its views match ItemUnderwayBinding's apart from countdown and llMsg, and the shared ids
 * are checked in the same relative order.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class ItemUnpaidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView businessName;

  @NonNull
  public final AppCompatButton close;

  @NonNull
  public final AppCompatButton confirm;

  /**
   * A platform Chronometer. The binding only stores it, so setting its base and calling start or
   * stop is left to the code using the binding.
   */
  @NonNull
  public final Chronometer countdown;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final LinearLayout llBut;

  /**
   * Field names mirror the ids with underscores converted to camel case, as in ll_msg to llMsg and
   * icon_2 to icon2.
   */
  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final AppCompatTextView money;

  @NonNull
  public final AppCompatTextView msg;

  @NonNull
  public final AppCompatTextView number;

  /**
   * rv gets no adapter or layout manager here; both must be set elsewhere before it can show rows.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView time;

  /**
   * Private; bind is the only caller and has already null-checked all thirteen child views.
   */
  private ItemUnpaidBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView businessName, @NonNull AppCompatButton close,
      @NonNull AppCompatButton confirm, @NonNull Chronometer countdown,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView icon2,
      @NonNull LinearLayout llBut, @NonNull LinearLayout llMsg, @NonNull AppCompatTextView money,
      @NonNull AppCompatTextView msg, @NonNull AppCompatTextView number,
      @NonNull RecyclerView rv, @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.businessName = businessName;
    this.close = close;
    this.confirm = confirm;
    this.countdown = countdown;
    this.icon = icon;
    this.icon2 = icon2;
    this.llBut = llBut;
    this.llMsg = llMsg;
    this.money = money;
    this.msg = msg;
    this.number = number;
    this.rv = rv;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnpaidBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params for the root and no attaching, so the caller places the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnpaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned View is the item, not parent. parent, when
    // given, only lends layout params.
    View root = inflater.inflate(R.layout.item_unpaid, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnpaidBinding bind(@NonNull View rootView) {
    // Example: with countdown missing, the fourth lookup breaks while id is R.id.countdown. The
    // exception names countdown, and the nine later ids are never checked.
    int id;
    missingId: {
      id = R.id.business_name;
      AppCompatTextView businessName = ViewBindings.findChildViewById(rootView, id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.countdown;
      Chronometer countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.ll_but;
      LinearLayout llBut = ViewBindings.findChildViewById(rootView, id);
      if (llBut == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.money;
      AppCompatTextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.msg;
      AppCompatTextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.number;
      AppCompatTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Throws ClassCastException instead if item_unpaid's root element is not a LinearLayout.
      return new ItemUnpaidBinding((LinearLayout) rootView, businessName, close, confirm, countdown,
          icon, icon2, llBut, llMsg, money, msg, number, rv, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
