/*
 * Wraps the fragment_take_cargo layout so callers get typed references to its views instead of
 * looking up ids themselves. Both inflate overloads build the view tree and then pass its root to
 * bind, which is the only place instances are made. bind looks up each required view by id, wraps
 * the two included layouts in their own binding classes, and hands everything to the private
 * constructor. If any view is missing, no binding is returned and a NullPointerException naming
 * that id is thrown. Once built, every field is final, so a binding stays tied to the one view
 * tree it was made from.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class FragmentTakeCargoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a FrameLayout rather than a
   * plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final AppCompatTextView busShipmentTime;

  @NonNull
  public final AppCompatTextView businessName;

  @NonNull
  public final AppCompatTextView call;

  @NonNull
  public final AppCompatTextView close;

  @NonNull
  public final AppCompatTextView copy;

  @NonNull
  public final AppCompatTextView createTime;

  @NonNull
  public final AppCompatTextView delivery;

  @NonNull
  public final AppCompatTextView deliveryCost;

  @NonNull
  public final AppCompatTextView destinationTime;

  @NonNull
  public final LinearLayout dianPu;

  @NonNull
  public final AppCompatTextView endAddress;

  @NonNull
  public final AppCompatTextView endDistance;

  /**
   * Holds a nested binding, not a View: bind finds the included view with id layout_bar and passes
   * it to LayoutBar2Binding.bind, so that layout's children are reached through this object.
   */
  @NonNull
  public final LayoutBar2Binding layoutBar;

  /**
   * Built the same way as layoutBar, from the view with id layout_loading passed to
   * LayoutLoadingPBinding.bind.
   */
  @NonNull
  public final LayoutLoadingPBinding layoutLoading;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llTakeCargo;

  @NonNull
  public final LinearLayout moDiDi;

  @NonNull
  public final AppCompatTextView money;

  @NonNull
  public final AppCompatTextView notes;

  @NonNull
  public final AppCompatTextView orderNumber;

  @NonNull
  public final AppCompatTextView orderTime;

  @NonNull
  public final AppCompatTextView phoneName;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView signingTime;

  @NonNull
  public final AppCompatButton takeCargo;

  @NonNull
  public final LinearLayout tou;

  /**
   * Private, so bind is the only path shown that creates an instance. It stores each argument
   * exactly as passed and does no checks of its own, so the non-null guarantee comes from bind.
   */
  private FragmentTakeCargoBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView address,
      @NonNull AppCompatTextView busShipmentTime, @NonNull AppCompatTextView businessName,
      @NonNull AppCompatTextView call, @NonNull AppCompatTextView close,
      @NonNull AppCompatTextView copy, @NonNull AppCompatTextView createTime,
      @NonNull AppCompatTextView delivery, @NonNull AppCompatTextView deliveryCost,
      @NonNull AppCompatTextView destinationTime, @NonNull LinearLayout dianPu,
      @NonNull AppCompatTextView endAddress, @NonNull AppCompatTextView endDistance,
      @NonNull LayoutBar2Binding layoutBar, @NonNull LayoutLoadingPBinding layoutLoading,
      @NonNull LinearLayout ll, @NonNull LinearLayout llTakeCargo, @NonNull LinearLayout moDiDi,
      @NonNull AppCompatTextView money, @NonNull AppCompatTextView notes,
      @NonNull AppCompatTextView orderNumber, @NonNull AppCompatTextView orderTime,
      @NonNull AppCompatTextView phoneName, @NonNull RecyclerView rv,
      @NonNull AppCompatTextView signingTime, @NonNull AppCompatButton takeCargo,
      @NonNull LinearLayout tou) {
    this.rootView = rootView;
    this.address = address;
    this.busShipmentTime = busShipmentTime;
    this.businessName = businessName;
    this.call = call;
    this.close = close;
    this.copy = copy;
    this.createTime = createTime;
    this.delivery = delivery;
    this.deliveryCost = deliveryCost;
    this.destinationTime = destinationTime;
    this.dianPu = dianPu;
    this.endAddress = endAddress;
    this.endDistance = endDistance;
    this.layoutBar = layoutBar;
    this.layoutLoading = layoutLoading;
    this.ll = ll;
    this.llTakeCargo = llTakeCargo;
    this.moDiDi = moDiDi;
    this.money = money;
    this.notes = notes;
    this.orderNumber = orderNumber;
    this.orderTime = orderTime;
    this.phoneName = phoneName;
    this.rv = rv;
    this.signingTime = signingTime;
    this.takeCargo = takeCargo;
    this.tou = tou;
  }

  /**
   * Returns the same view that bind received, already cast to FrameLayout when the instance was
   * built.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container, and the caller must
   * add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentTakeCargoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentTakeCargoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view yet. Any adding is left to the lines below.
    View root = inflater.inflate(R.layout.fragment_take_cargo, parent, false);
    // The view is added before bind runs, so if bind throws, root stays attached to parent anyway.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks every required view in a fixed order and stops at the first one that is missing. On
   * success the root is cast to FrameLayout, so a root of any other type throws ClassCastException
   * rather than the NullPointerException below.
   */
  @NonNull
  public static FragmentTakeCargoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The labelled block lets each failed lookup skip straight to the error code with a single
    // break, instead of nesting 28 levels of checks.
    missingId: {
      id = R.id.address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.busShipmentTime;
      AppCompatTextView busShipmentTime = ViewBindings.findChildViewById(rootView, id);
      if (busShipmentTime == null) {
        break missingId;
      }

      id = R.id.business_name;
      AppCompatTextView businessName = ViewBindings.findChildViewById(rootView, id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.call;
      AppCompatTextView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.copy;
      AppCompatTextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.create_time;
      AppCompatTextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.delivery;
      AppCompatTextView delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.delivery_cost;
      AppCompatTextView deliveryCost = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCost == null) {
        break missingId;
      }

      id = R.id.destinationTime;
      AppCompatTextView destinationTime = ViewBindings.findChildViewById(rootView, id);
      if (destinationTime == null) {
        break missingId;
      }

      id = R.id.dian_pu;
      LinearLayout dianPu = ViewBindings.findChildViewById(rootView, id);
      if (dianPu == null) {
        break missingId;
      }

      id = R.id.endAddress;
      AppCompatTextView endAddress = ViewBindings.findChildViewById(rootView, id);
      if (endAddress == null) {
        break missingId;
      }

      id = R.id.end_distance;
      AppCompatTextView endDistance = ViewBindings.findChildViewById(rootView, id);
      if (endDistance == null) {
        break missingId;
      }

      // Included layouts are looked up as plain Views, because only their nested binding class
      // knows what is inside them.
      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside layoutBar and may throw for a view missing
      // there, before the checks after this point run.
      LayoutBar2Binding binding_layoutBar = LayoutBar2Binding.bind(layoutBar);

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      LayoutLoadingPBinding binding_layoutLoading = LayoutLoadingPBinding.bind(layoutLoading);

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_take_cargo;
      LinearLayout llTakeCargo = ViewBindings.findChildViewById(rootView, id);
      if (llTakeCargo == null) {
        break missingId;
      }

      id = R.id.mo_di_di;
      LinearLayout moDiDi = ViewBindings.findChildViewById(rootView, id);
      if (moDiDi == null) {
        break missingId;
      }

      id = R.id.money;
      AppCompatTextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.notes;
      AppCompatTextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.order_number;
      AppCompatTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_time;
      AppCompatTextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.phone_name;
      AppCompatTextView phoneName = ViewBindings.findChildViewById(rootView, id);
      if (phoneName == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.signingTime;
      AppCompatTextView signingTime = ViewBindings.findChildViewById(rootView, id);
      if (signingTime == null) {
        break missingId;
      }

      id = R.id.take_cargo;
      AppCompatButton takeCargo = ViewBindings.findChildViewById(rootView, id);
      if (takeCargo == null) {
        break missingId;
      }

      id = R.id.tou;
      LinearLayout tou = ViewBindings.findChildViewById(rootView, id);
      if (tou == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. Many of them share the
      // AppCompatTextView type, so swapping two would still compile but would wire the wrong
      // views.
      return new FragmentTakeCargoBinding((FrameLayout) rootView, address, busShipmentTime,
          businessName, call, close, copy, createTime, delivery, deliveryCost, destinationTime,
          dianPu, endAddress, endDistance, binding_layoutBar, binding_layoutLoading, ll,
          llTakeCargo, moDiDi, money, notes, orderNumber, orderTime, phoneName, rv, signingTime,
          takeCargo, tou);
    }
    // id still holds the last id tried, which is the one that failed, so the message names it,
    // e.g. "Missing required view with ID: com.ellezo.myapplication:id/take_cargo".
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only by a break out of the labelled block, since the block's normal end
    // is a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
