/*
 * Builds and binds the order-print screen's views. The two inflate methods create the view tree
 * from R.layout.fragment_order_print and pass its root to bind. bind looks up twelve
 * AppCompatTextViews, a RecyclerView and two included layouts, then hands them all to the private
 * constructor as final fields. Each included layout is wrapped by the binding class built for it.
 * If any lookup comes back null, bind throws and no binding object is created, so a binding that
 * exists has every field set.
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

public final class FragmentOrderPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final AppCompatTextView businessName;

  @NonNull
  public final AppCompatTextView businessPhone;

  @NonNull
  public final AppCompatTextView distance;

  @NonNull
  public final AppCompatTextView houseNumber;

  /**
   * Filled from the view with id R.id.id. The constructor takes it as parameter id, and bind holds
   * it in the local id_, because bind already uses id for the int being looked up.
   */
  @NonNull
  public final AppCompatTextView id_2;

  @NonNull
  public final AppCompatTextView iphone;

  /**
   * Not the view itself but a nested binding, made by LayoutBarBinding.bind from the container
   * that bind finds under R.id.layout_bar.
   */
  @NonNull
  public final LayoutBarBinding layoutBar;

  @NonNull
  public final LayoutLoadingPBinding layoutLoading;

  @NonNull
  public final AppCompatTextView money;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView notes;

  @NonNull
  public final AppCompatTextView orderId;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView userAddress;

  /**
   * Only bind calls this, and only after each view lookup has returned non-null.
   */
  private FragmentOrderPrintBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView address,
      @NonNull AppCompatTextView businessName, @NonNull AppCompatTextView businessPhone,
      @NonNull AppCompatTextView distance, @NonNull AppCompatTextView houseNumber,
      @NonNull AppCompatTextView id, @NonNull AppCompatTextView iphone,
      @NonNull LayoutBarBinding layoutBar, @NonNull LayoutLoadingPBinding layoutLoading,
      @NonNull AppCompatTextView money, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView notes, @NonNull AppCompatTextView orderId,
      @NonNull RecyclerView rv, @NonNull AppCompatTextView userAddress) {
    this.rootView = rootView;
    this.address = address;
    this.businessName = businessName;
    this.businessPhone = businessPhone;
    this.distance = distance;
    this.houseNumber = houseNumber;
    this.id_2 = id;
    this.iphone = iphone;
    this.layoutBar = layoutBar;
    this.layoutLoading = layoutLoading;
    this.money = money;
    this.name = name;
    this.notes = notes;
    this.orderId = orderId;
    this.rv = rv;
    this.userAddress = userAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same object passed to bind, typed as LinearLayout by the cast there.
    return rootView;
  }

  @NonNull
  public static FragmentOrderPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_order_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderPrintBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the earliest missing
      // id is reported. For example, if both notes and rv were absent, the exception names notes
      // and rv is never looked up.
      id = R.id.address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.businessName;
      AppCompatTextView businessName = ViewBindings.findChildViewById(rootView, id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.businessPhone;
      AppCompatTextView businessPhone = ViewBindings.findChildViewById(rootView, id);
      if (businessPhone == null) {
        break missingId;
      }

      id = R.id.distance;
      AppCompatTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.houseNumber;
      AppCompatTextView houseNumber = ViewBindings.findChildViewById(rootView, id);
      if (houseNumber == null) {
        break missingId;
      }

      id = R.id.id;
      AppCompatTextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.iphone;
      AppCompatTextView iphone = ViewBindings.findChildViewById(rootView, id);
      if (iphone == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      View layout_bar = ViewBindings.findChildViewById(rootView, id);
      if (layout_bar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before any of the views
      // further down are looked up.
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layout_bar);

      id = R.id.layout_loading;
      View layout_loading = ViewBindings.findChildViewById(rootView, id);
      if (layout_loading == null) {
        break missingId;
      }
      LayoutLoadingPBinding binding_layoutLoading = LayoutLoadingPBinding.bind(layout_loading);

      id = R.id.money;
      AppCompatTextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notes;
      AppCompatTextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.order_id;
      AppCompatTextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.user_address;
      AppCompatTextView userAddress = ViewBindings.findChildViewById(rootView, id);
      if (userAddress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new FragmentOrderPrintBinding((LinearLayout) rootView, address, businessName,
          businessPhone, distance, houseNumber, id_, iphone, binding_layoutBar,
          binding_layoutLoading, money, name, notes, orderId, rv, userAddress);
    }
    // Reached only through a break. getResourceName turns the int id back into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
