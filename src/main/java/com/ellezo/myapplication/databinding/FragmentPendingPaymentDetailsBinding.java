/*
 * Holds typed references to the views of the pending payment details layout, so callers reach them
 * without repeated id lookups. Both inflate methods build the view tree and pass its root to bind.
 * bind looks up each required child by id in a fixed order and hands them all to the private
 * constructor. The first id it cannot find stops the search and raises a NullPointerException
 * naming that id. The two included sub-layouts are stored as their own binding objects rather than
 * as bare views. Every field is final, so the object always points at the views found at bind
 * time.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Chronometer;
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

public final class FragmentPendingPaymentDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as FrameLayout because bind casts
   * the root view to that type before storing it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final AppCompatTextView amend;

  @NonNull
  public final CheckBox cbWeiXin;

  @NonNull
  public final CheckBox cbZhiFuBao;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final AppCompatTextView copy;

  @NonNull
  public final Chronometer countdown;

  @NonNull
  public final AppCompatTextView decimalsNumber;

  @NonNull
  public final AppCompatTextView deliveryCost;

  /**
   * An included layout, stored as its binding object. Reach its inner views through this field's
   * members; they are not looked up separately here.
   */
  @NonNull
  public final LayoutBar2Binding layoutBar;

  @NonNull
  public final LayoutLoadingPBinding layoutLoading;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final AppCompatTextView nameIphone;

  @NonNull
  public final AppCompatTextView notes;

  @NonNull
  public final AppCompatTextView orderNumber;

  @NonNull
  public final AppCompatTextView orderTime;

  @NonNull
  public final AppCompatTextView payment;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final LinearLayout weiXin;

  @NonNull
  public final AppCompatTextView wholeNumber;

  @NonNull
  public final LinearLayout zhiFuBao;

  /**
   * Private, so instances come only from bind or the inflate methods that call it. Every argument
   * has already been checked for null by bind.
   */
  private FragmentPendingPaymentDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView address, @NonNull AppCompatTextView amend,
      @NonNull CheckBox cbWeiXin, @NonNull CheckBox cbZhiFuBao, @NonNull AppCompatButton confirm,
      @NonNull AppCompatTextView copy, @NonNull Chronometer countdown,
      @NonNull AppCompatTextView decimalsNumber, @NonNull AppCompatTextView deliveryCost,
      @NonNull LayoutBar2Binding layoutBar, @NonNull LayoutLoadingPBinding layoutLoading,
      @NonNull LinearLayout ll, @NonNull LinearLayout ll1, @NonNull LinearLayout llMsg,
      @NonNull LinearLayout llNotes, @NonNull AppCompatTextView nameIphone,
      @NonNull AppCompatTextView notes, @NonNull AppCompatTextView orderNumber,
      @NonNull AppCompatTextView orderTime, @NonNull AppCompatTextView payment,
      @NonNull RecyclerView rv, @NonNull AppCompatTextView time, @NonNull LinearLayout weiXin,
      @NonNull AppCompatTextView wholeNumber, @NonNull LinearLayout zhiFuBao) {
    this.rootView = rootView;
    this.address = address;
    this.amend = amend;
    this.cbWeiXin = cbWeiXin;
    this.cbZhiFuBao = cbZhiFuBao;
    this.confirm = confirm;
    this.copy = copy;
    this.countdown = countdown;
    this.decimalsNumber = decimalsNumber;
    this.deliveryCost = deliveryCost;
    this.layoutBar = layoutBar;
    this.layoutLoading = layoutLoading;
    this.ll = ll;
    this.ll1 = ll1;
    this.llMsg = llMsg;
    this.llNotes = llNotes;
    this.nameIphone = nameIphone;
    this.notes = notes;
    this.orderNumber = orderNumber;
    this.orderTime = orderTime;
    this.payment = payment;
    this.rv = rv;
    this.time = time;
    this.weiXin = weiXin;
    this.wholeNumber = wholeNumber;
    this.zhiFuBao = zhiFuBao;
  }

  /**
   * Returns the exact view given to bind, not a new one, so changes made through it show in the
   * live tree.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes then get no parent layout params, and
   * the view is returned detached.
   */
  @NonNull
  public static FragmentPendingPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root itself rather
    // than the parent. When a parent is given, it only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_pending_payment_details, parent, false);
    // Attaching is done by hand after inflating. If attachToParent is true and parent is null,
    // addView throws NullPointerException, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as that view holds every id looked up below
   * and is a FrameLayout.
   */
  @NonNull
  public static FragmentPendingPaymentDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failure. Each step stores its id before the
    // lookup, so a break leaves id naming the view that was not found. For example, if address is
    // found but amend is not, id holds R.id.amend when control reaches the message below.
    missingId: {
      id = R.id.address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.amend;
      AppCompatTextView amend = ViewBindings.findChildViewById(rootView, id);
      if (amend == null) {
        break missingId;
      }

      id = R.id.cb_wei_xin;
      CheckBox cbWeiXin = ViewBindings.findChildViewById(rootView, id);
      if (cbWeiXin == null) {
        break missingId;
      }

      id = R.id.cb_zhi_fu_bao;
      CheckBox cbZhiFuBao = ViewBindings.findChildViewById(rootView, id);
      if (cbZhiFuBao == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.copy;
      AppCompatTextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.countdown;
      Chronometer countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.decimals_number;
      AppCompatTextView decimalsNumber = ViewBindings.findChildViewById(rootView, id);
      if (decimalsNumber == null) {
        break missingId;
      }

      id = R.id.delivery_cost;
      AppCompatTextView deliveryCost = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCost == null) {
        break missingId;
      }

      // Included layouts are first found as plain views, then wrapped by their own binding's bind.
      // That wrap runs before the later lookups in this block.
      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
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

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_notes;
      LinearLayout llNotes = ViewBindings.findChildViewById(rootView, id);
      if (llNotes == null) {
        break missingId;
      }

      id = R.id.name_iphone;
      AppCompatTextView nameIphone = ViewBindings.findChildViewById(rootView, id);
      if (nameIphone == null) {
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

      id = R.id.payment;
      AppCompatTextView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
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

      id = R.id.wei_xin;
      LinearLayout weiXin = ViewBindings.findChildViewById(rootView, id);
      if (weiXin == null) {
        break missingId;
      }

      id = R.id.whole_number;
      AppCompatTextView wholeNumber = ViewBindings.findChildViewById(rootView, id);
      if (wholeNumber == null) {
        break missingId;
      }

      id = R.id.zhi_fu_bao;
      LinearLayout zhiFuBao = ViewBindings.findChildViewById(rootView, id);
      if (zhiFuBao == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeed. The cast to FrameLayout comes last, so
      // a root of another type fails with ClassCastException only after every id has been found.
      return new FragmentPendingPaymentDetailsBinding((FrameLayout) rootView, address, amend,
          cbWeiXin, cbZhiFuBao, confirm, copy, countdown, decimalsNumber, deliveryCost,
          binding_layoutBar, binding_layoutLoading, ll, ll1, llMsg, llNotes, nameIphone, notes,
          orderNumber, orderTime, payment, rv, time, weiXin, wholeNumber, zhiFuBao);
    }
    // Only the first missing id in lookup order is reported, even when several are absent.
    // getResourceName turns the int into a readable name, for example one ending in id/amend, and
    // throws if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
