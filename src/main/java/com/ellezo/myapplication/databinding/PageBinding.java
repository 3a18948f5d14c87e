/*
 * Binds the page layout, a ScrollView root holding twelve AppCompatTextView children and one
 * RecyclerView, to public final fields so callers reach each view without repeated lookups.
 * inflate builds the tree and passes it to bind. bind checks the thirteen children in a fixed
 * order and constructs the binding only when all are present; otherwise it throws with the name of
 * the first missing id.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class PageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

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

  @NonNull
  public final AppCompatTextView id_2;

  @NonNull
  public final AppCompatTextView iphone;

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
   * Private, so instances come only from bind after every child has been found.
   */
  private PageBinding(@NonNull ScrollView rootView, @NonNull AppCompatTextView address,
      @NonNull AppCompatTextView businessName, @NonNull AppCompatTextView businessPhone,
      @NonNull AppCompatTextView distance, @NonNull AppCompatTextView houseNumber,
      @NonNull AppCompatTextView id, @NonNull AppCompatTextView iphone,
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
    this.money = money;
    this.name = name;
    this.notes = notes;
    this.orderId = orderId;
    this.rv = rv;
    this.userAddress = userAddress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the layout root, not the parent, is returned while the parent still
    // shapes the layout params. With attachToParent true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Each lookup first stores its id in id, so when a lookup returns null and breaks out, the
    // code after the block knows which child failed. Lookups after the first miss never run, so
    // only one missing id is reported even if several are absent.
    missingId: {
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

      // R.id.id goes into the local id like every other entry; the view itself is held in id_2
      // because the name id is already taken by that local in this scope.
      id = R.id.id;
      AppCompatTextView id_2 = ViewBindings.findChildViewById(rootView, id);
      if (id_2 == null) {
        break missingId;
      }

      id = R.id.iphone;
      AppCompatTextView iphone = ViewBindings.findChildViewById(rootView, id);
      if (iphone == null) {
        break missingId;
      }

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
      // findChildViewById is generic, so the same call yields a RecyclerView here; a view under
      // R.id.rv of another type fails with ClassCastException at this assignment.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.user_address;
      AppCompatTextView userAddress = ViewBindings.findChildViewById(rootView, id);
      if (userAddress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView. Argument order must
      // match the constructor's parameters exactly, since twelve share one type and a swap would
      // still compile.
      return new PageBinding((ScrollView) rootView, address, businessName, businessPhone, distance,
          houseNumber, id_2, iphone, money, name, notes, orderId, rv, userAddress);
    }
    // getResourceName turns the failing id into its package:type/entry name, so a miss on only the
    // last lookup yields a name ending in id/user_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
