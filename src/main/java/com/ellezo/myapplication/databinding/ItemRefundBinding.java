/*
 * Binds the item_refund layout, whose root is a CardView, and exposes that root a second time as
 * the cv field. bind looks up three child views by ID and returns a binding only when all are
 * found.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class ItemRefundBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconBj;

  @NonNull
  public final TextView jimdu;

  private ItemRefundBinding(@NonNull CardView rootView, @NonNull CardView cv,
      @NonNull ImageView icon, @NonNull ImageView iconBj, @NonNull TextView jimdu) {
    this.rootView = rootView;
    this.cv = cv;
    this.icon = icon;
    this.iconBj = iconBj;
    this.jimdu = jimdu;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself is used as cv without a lookup, so cv and rootView refer to the same
      // object. A root that is not a CardView throws ClassCastException here, before any child is
      // searched.
      CardView cv = (CardView) rootView;

      // id is assigned only from here on, before each search, so after a break it names the first
      // missing view among icon, icon_bj and jimdu.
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

      return new ItemRefundBinding((CardView) rootView, cv, icon, iconBj, jimdu);
    }
    // The missing ID is turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
