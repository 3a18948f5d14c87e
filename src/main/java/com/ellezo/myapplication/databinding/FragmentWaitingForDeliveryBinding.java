/*
 * Binds the views of the fragment_waiting_for_delivery layout to typed final fields, including a
 * qiShouName text view and a single confirm button. The inflate overloads inflate the layout and
 * pass the resulting tree to bind. bind can also be called directly on a tree inflated elsewhere.
 * bind finds each required id under the root in declaration order and constructs the binding only
 * after all of them resolve. The first id that cannot be found aborts binding with a
 * NullPointerException carrying that id's resource name.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

/**
 * Every field refers into the one tree passed to bind, and none changes after construction.
 */
public final class FragmentWaitingForDeliveryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast guarantees it is a FrameLayout.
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
  public final AppCompatTextView deliveryCost;

  /**
   * Nested binding of the included layout_bar, not the include's view itself; its inner views are
   * reached through it.
   */
  @NonNull
  public final LayoutBar2Binding layoutBar;

  /**
   * Nested binding built from the included layout_loading root during bind.
   */
  @NonNull
  public final LayoutLoadingPBinding layoutLoading;

  @NonNull
  public final LinearLayout ll;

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
  public final AppCompatTextView qiShouName;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout weiXin;

  @NonNull
  public final LinearLayout zhiFuBao;

  private FragmentWaitingForDeliveryBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView address, @NonNull AppCompatTextView amend,
      @NonNull CheckBox cbWeiXin, @NonNull CheckBox cbZhiFuBao, @NonNull AppCompatButton confirm,
      @NonNull AppCompatTextView copy, @NonNull AppCompatTextView deliveryCost,
      @NonNull LayoutBar2Binding layoutBar, @NonNull LayoutLoadingPBinding layoutLoading,
      @NonNull LinearLayout ll, @NonNull LinearLayout llNotes, @NonNull AppCompatTextView nameIphone,
      @NonNull AppCompatTextView notes, @NonNull AppCompatTextView orderNumber,
      @NonNull AppCompatTextView orderTime, @NonNull AppCompatTextView payment,
      @NonNull AppCompatTextView qiShouName, @NonNull RecyclerView rv,
      @NonNull LinearLayout weiXin, @NonNull LinearLayout zhiFuBao) {
    this.rootView = rootView;
    this.address = address;
    this.amend = amend;
    this.cbWeiXin = cbWeiXin;
    this.cbZhiFuBao = cbZhiFuBao;
    this.confirm = confirm;
    this.copy = copy;
    this.deliveryCost = deliveryCost;
    this.layoutBar = layoutBar;
    this.layoutLoading = layoutLoading;
    this.ll = ll;
    this.llNotes = llNotes;
    this.nameIphone = nameIphone;
    this.notes = notes;
    this.orderNumber = orderNumber;
    this.orderTime = orderTime;
    this.payment = payment;
    this.qiShouName = qiShouName;
    this.rv = rv;
    this.weiXin = weiXin;
    this.zhiFuBao = zhiFuBao;
  }

  /**
   * Same object bind received, returned with the narrower FrameLayout type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root is left detached and gets no parent-derived layout
   * params.
   */
  @NonNull
  public static FragmentWaitingForDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitingForDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind needs; parent,
    // when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_waiting_for_delivery, parent, false);
    // A true flag with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment, if requested, has already happened when bind runs, so a binding failure leaves
    // the root inside parent.
    return bind(root);
  }

  /**
   * Lookups run in the order written, and that order decides which id is reported when several are
   * missing: if payment and rv are both absent, the message names payment.
   */
  @NonNull
  public static FragmentWaitingForDeliveryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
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

      id = R.id.delivery_cost;
      AppCompatTextView deliveryCost = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCost == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      // After the include's root is found, LayoutBar2Binding.bind binds the views within it.
      LayoutBar2Binding binding_layoutBar = LayoutBar2Binding.bind(layoutBar);

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Same pattern for the loading include: find its root, then let its own binding bind its
      // children.
      LayoutLoadingPBinding binding_layoutLoading = LayoutLoadingPBinding.bind(layoutLoading);

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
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

      // The qi_shou_name lookup falls between payment and rv, so it is reported ahead of rv if
      // both are absent.
      id = R.id.qi_shou_name;
      AppCompatTextView qiShouName = ViewBindings.findChildViewById(rootView, id);
      if (qiShouName == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.wei_xin;
      LinearLayout weiXin = ViewBindings.findChildViewById(rootView, id);
      if (weiXin == null) {
        break missingId;
      }

      id = R.id.zhi_fu_bao;
      LinearLayout zhiFuBao = ViewBindings.findChildViewById(rootView, id);
      if (zhiFuBao == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; a root that is not a FrameLayout fails this cast
      // with ClassCastException.
      return new FragmentWaitingForDeliveryBinding((FrameLayout) rootView, address, amend, cbWeiXin,
          cbZhiFuBao, confirm, copy, deliveryCost, binding_layoutBar, binding_layoutLoading, ll,
          llNotes, nameIphone, notes, orderNumber, orderTime, payment, qiShouName, rv, weiXin,
          zhiFuBao);
    }
    // Reached only via break, so id is the first one that failed; getResourceName gives its
    // package:type/entry name, ending in id/qi_shou_name when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message is the fixed prefix plus that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
