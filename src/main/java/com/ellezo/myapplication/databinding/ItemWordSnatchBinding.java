/*
 * Binds one item_word_snatch row to typed references for its eleven named child views. bind looks
 * them up in a fixed order, address through take_cargo, casting each to its declared class, and
 * calls the private constructor only after all succeed, so an instance never holds a null view.
 * Both inflate overloads inflate the row detached and may add it to a parent before binding. The
 * first missing id stops the lookups and is reported by name in a NullPointerException.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

/**
 * Holds the views of one order row in item_word_snatch: route, fee, and either the grab button or
 * the pickup row.
 */
public final class ItemWordSnatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final AppCompatTextView businessName;

  @NonNull
  public final AppCompatTextView call;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final AppCompatTextView delivery;

  @NonNull
  public final AppCompatTextView endAddress;

  @NonNull
  public final AppCompatTextView endDistance;

  /**
   * A LinearLayout group rather than a single control; the takeCargo button is looked up
   * separately from rootView, not from inside this group.
   */
  @NonNull
  public final LinearLayout llTakeCargo;

  @NonNull
  public final AppCompatTextView money;

  @NonNull
  public final AppCompatTextView startDistance;

  @NonNull
  public final AppCompatButton takeCargo;

  private ItemWordSnatchBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView address,
      @NonNull AppCompatTextView businessName, @NonNull AppCompatTextView call,
      @NonNull AppCompatButton confirm, @NonNull AppCompatTextView delivery,
      @NonNull AppCompatTextView endAddress, @NonNull AppCompatTextView endDistance,
      @NonNull LinearLayout llTakeCargo, @NonNull AppCompatTextView money,
      @NonNull AppCompatTextView startDistance, @NonNull AppCompatButton takeCargo) {
    this.rootView = rootView;
    this.address = address;
    this.businessName = businessName;
    this.call = call;
    this.confirm = confirm;
    this.delivery = delivery;
    this.endAddress = endAddress;
    this.endDistance = endDistance;
    this.llTakeCargo = llTakeCargo;
    this.money = money;
    this.startDistance = startDistance;
    this.takeCargo = takeCargo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordSnatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordSnatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the row's layout params from it; attaching is
    // left to the addView below.
    View root = inflater.inflate(R.layout.item_word_snatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordSnatchBinding bind(@NonNull View rootView) {
    // Holds the id being searched and is updated before every lookup, so after a break it names
    // the failed view, e.g. R.id.end_distance when address through endAddress were found but
    // end_distance was not.
    int id;
    missingId: {
      id = R.id.address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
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

      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.delivery;
      AppCompatTextView delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      // This id is endAddress, camelCase unlike its neighbours, so the layout must declare exactly
      // that name.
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

      id = R.id.ll_take_cargo;
      LinearLayout llTakeCargo = ViewBindings.findChildViewById(rootView, id);
      if (llTakeCargo == null) {
        break missingId;
      }

      id = R.id.money;
      AppCompatTextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.start_distance;
      AppCompatTextView startDistance = ViewBindings.findChildViewById(rootView, id);
      if (startDistance == null) {
        break missingId;
      }

      id = R.id.take_cargo;
      AppCompatButton takeCargo = ViewBindings.findChildViewById(rootView, id);
      if (takeCargo == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; many share AppCompatTextView, so
      // swapping two of them would still compile yet bind the wrong views.
      return new ItemWordSnatchBinding((LinearLayout) rootView, address, businessName, call,
          confirm, delivery, endAddress, endDistance, llTakeCargo, money, startDistance, takeCargo);
    }
    // Reached only through a break; resolving the id to a name gives a readable message such as
    // one ending in com.ellezo.myapplication:id/take_cargo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
