/*
 * Holds typed references to the views of the layout_logistics layout, so callers reach them
 * without their own id lookups. Either inflate method builds the view tree and passes its root to
 * bind. bind finds every required child by id, in a fixed order, and hands them all to the private
 * constructor. The resulting object only stores those references, and getRoot returns the
 * ConstraintLayout root. A layout that lacks any of the listed ids fails in bind with a
 * NullPointerException naming the first missing one.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class LayoutLogisticsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; it is the view passed to
   * bind, cast to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appeal;

  @NonNull
  public final LinearLayout assignment;

  @NonNull
  public final CardView card;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final LinearLayout cityWide;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final LinearLayout community;

  @NonNull
  public final LinearLayout complete;

  @NonNull
  public final LinearLayout evaluate;

  @NonNull
  public final LinearLayout hospiceCare;

  @NonNull
  public final LinearLayout inDelivery;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final LinearLayout newOrders;

  @NonNull
  public final AppCompatTextView phone;

  @NonNull
  public final AppCompatTextView printerBle;

  @NonNull
  public final LinearLayout record;

  @NonNull
  public final LinearLayout safety;

  @NonNull
  public final LinearLayout shopSetting;

  @NonNull
  public final LinearLayout smile;

  @NonNull
  public final LinearLayout stationAgent;

  @NonNull
  public final LinearLayout tou;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final LinearLayout waitingDelivery;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null; each
   * argument is stored as given, so each public field refers to a view found under rootView.
   */
  private LayoutLogisticsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout appeal,
      @NonNull LinearLayout assignment, @NonNull CardView card, @NonNull CardView card2,
      @NonNull CardView card3, @NonNull LinearLayout cityWide, @NonNull ConstraintLayout clHead,
      @NonNull LinearLayout community, @NonNull LinearLayout complete, @NonNull LinearLayout evaluate,
      @NonNull LinearLayout hospiceCare, @NonNull LinearLayout inDelivery,
      @NonNull AppCompatImageView logo, @NonNull LinearLayout newOrders,
      @NonNull AppCompatTextView phone, @NonNull AppCompatTextView printerBle,
      @NonNull LinearLayout record, @NonNull LinearLayout safety, @NonNull LinearLayout shopSetting,
      @NonNull LinearLayout smile, @NonNull LinearLayout stationAgent, @NonNull LinearLayout tou,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvName,
      @NonNull LinearLayout waitingDelivery) {
    this.rootView = rootView;
    this.appeal = appeal;
    this.assignment = assignment;
    this.card = card;
    this.card2 = card2;
    this.card3 = card3;
    this.cityWide = cityWide;
    this.clHead = clHead;
    this.community = community;
    this.complete = complete;
    this.evaluate = evaluate;
    this.hospiceCare = hospiceCare;
    this.inDelivery = inDelivery;
    this.logo = logo;
    this.newOrders = newOrders;
    this.phone = phone;
    this.printerBle = printerBle;
    this.record = record;
    this.safety = safety;
    this.shopSetting = shopSetting;
    this.smile = smile;
    this.stationAgent = stationAgent;
    this.tou = tou;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.waitingDelivery = waitingDelivery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call; nothing is inflated or looked up again here.
    return rootView;
  }

  @NonNull
  public static LayoutLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add getRoot to a hierarchy itself, and
    // the root's layout_ attributes have no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true, so parent only supplies
    // layout params and the returned view is the layout's own root rather than parent; the add
    // happens on the next lines instead.
    View root = inflater.inflate(R.layout.layout_logistics, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the tree has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutLogisticsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so it can be reported.
    int id;
    // The label lets each failed check jump past the constructor call to the error code below
    // while id still holds the failing lookup; for example, if appeal and assignment are found but
    // card is not, id equals R.id.card when the break runs.
    missingId: {
      id = R.id.appeal;
      // The generic result is cast to the declared type by the assignment, so an id that belongs
      // to a view of another class throws ClassCastException rather than taking the missing-view
      // path.
      LinearLayout appeal = ViewBindings.findChildViewById(rootView, id);
      if (appeal == null) {
        break missingId;
      }

      id = R.id.assignment;
      LinearLayout assignment = ViewBindings.findChildViewById(rootView, id);
      if (assignment == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The lookup order follows field order and decides which id is reported when several are
      // missing, since checking stops at the first failure.
      id = R.id.card_2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card_3;
      CardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.city_wide;
      LinearLayout cityWide = ViewBindings.findChildViewById(rootView, id);
      if (cityWide == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.community;
      LinearLayout community = ViewBindings.findChildViewById(rootView, id);
      if (community == null) {
        break missingId;
      }

      id = R.id.complete;
      LinearLayout complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.evaluate;
      LinearLayout evaluate = ViewBindings.findChildViewById(rootView, id);
      if (evaluate == null) {
        break missingId;
      }

      id = R.id.hospice_care;
      LinearLayout hospiceCare = ViewBindings.findChildViewById(rootView, id);
      if (hospiceCare == null) {
        break missingId;
      }

      id = R.id.in_delivery;
      LinearLayout inDelivery = ViewBindings.findChildViewById(rootView, id);
      if (inDelivery == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.new_orders;
      LinearLayout newOrders = ViewBindings.findChildViewById(rootView, id);
      if (newOrders == null) {
        break missingId;
      }

      id = R.id.phone;
      AppCompatTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.printer_ble;
      AppCompatTextView printerBle = ViewBindings.findChildViewById(rootView, id);
      if (printerBle == null) {
        break missingId;
      }

      id = R.id.record;
      LinearLayout record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.safety;
      LinearLayout safety = ViewBindings.findChildViewById(rootView, id);
      if (safety == null) {
        break missingId;
      }

      id = R.id.shop_setting;
      LinearLayout shopSetting = ViewBindings.findChildViewById(rootView, id);
      if (shopSetting == null) {
        break missingId;
      }

      id = R.id.smile;
      LinearLayout smile = ViewBindings.findChildViewById(rootView, id);
      if (smile == null) {
        break missingId;
      }

      id = R.id.station_agent;
      LinearLayout stationAgent = ViewBindings.findChildViewById(rootView, id);
      if (stationAgent == null) {
        break missingId;
      }

      id = R.id.tou;
      LinearLayout tou = ViewBindings.findChildViewById(rootView, id);
      if (tou == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.waiting_delivery;
      LinearLayout waitingDelivery = ViewBindings.findChildViewById(rootView, id);
      if (waitingDelivery == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the cast happens after them, so a root that is
      // not a ConstraintLayout but has every child still fails here with ClassCastException.
      return new LayoutLogisticsBinding((ConstraintLayout) rootView, appeal, assignment, card,
          card2, card3, cityWide, clHead, community, complete, evaluate, hospiceCare, inDelivery,
          logo, newOrders, phone, printerBle, record, safety, shopSetting, smile, stationAgent,
          tou, tvLocation, tvName, waitingDelivery);
    }
    // Turns the numeric id left by the break into its full resource name in package:type/entry
    // form, so the message ends in something like :id/card rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException although nothing null was dereferenced; only the first
    // missing id is named, because later ids were never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
