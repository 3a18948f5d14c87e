/*
 * Wraps the fragment_underway layout so callers get typed, final references to its views,
 * including two CheckBoxes and a RecyclerView. Both inflate overloads end in bind, which looks up
 * each required view by id in a fixed order. bind turns the two included layouts into
 * LayoutBar2Binding and LayoutLoadingPBinding objects, then passes everything to the private
 * constructor. The first missing id stops the lookups and leads to a NullPointerException naming
 * that id.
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

public final class FragmentUnderwayBinding implements ViewBinding {
  /**
   * Private, and returned only through getRoot, which narrows ViewBinding's root type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final AppCompatTextView amend;

  /**
   * Typed as CheckBox rather than a text view, so bind's lookup for cb_wei_xin returns it as a
   * CheckBox.
   */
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
   * A nested binding rather than a View: bind wraps the included view with id layout_bar through
   * LayoutBar2Binding.bind.
   */
  @NonNull
  public final LayoutBar2Binding layoutBar;

  /**
   * Made the same way, from the view with id layout_loading passed to LayoutLoadingPBinding.bind.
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
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout weiXin;

  @NonNull
  public final LinearLayout zhiFuBao;

  /**
   * Private, so bind is the only path shown that makes an instance. Each argument is stored
   * unchanged, and the argument order must match the order of the call in bind.
   */
  private FragmentUnderwayBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView address,
      @NonNull AppCompatTextView amend, @NonNull CheckBox cbWeiXin, @NonNull CheckBox cbZhiFuBao,
      @NonNull AppCompatButton confirm, @NonNull AppCompatTextView copy,
      @NonNull AppCompatTextView deliveryCost, @NonNull LayoutBar2Binding layoutBar,
      @NonNull LayoutLoadingPBinding layoutLoading, @NonNull LinearLayout ll,
      @NonNull LinearLayout llNotes, @NonNull AppCompatTextView nameIphone,
      @NonNull AppCompatTextView notes, @NonNull AppCompatTextView orderNumber,
      @NonNull AppCompatTextView orderTime, @NonNull AppCompatTextView payment,
      @NonNull RecyclerView rv, @NonNull LinearLayout weiXin, @NonNull LinearLayout zhiFuBao) {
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
    this.rv = rv;
    this.weiXin = weiXin;
    this.zhiFuBao = zhiFuBao;
  }

  /**
   * Returns the root that bind received, as the FrameLayout it was cast to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no container layout params, and nothing is attached. The
   * caller adds the returned root to a hierarchy.
   */
  @NonNull
  public static FragmentUnderwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnderwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater apply parent's layout params
    // without adding the view. Attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_underway, parent, false);
    // attachToParent true requires a non-null parent. Because the add happens before bind, a view
    // that fails to bind is still left attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks 19 ids in order and stops at the first one missing. After all are found, a root that is
   * not a FrameLayout fails the cast with ClassCastException instead.
   */
  @NonNull
  public static FragmentUnderwayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup sets id before it searches, so when the block is left by a break, id is the id
    // that failed.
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

      // Included layouts are fetched as plain Views, because their contents are checked by the
      // nested binding class and not here.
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
      // LayoutLoadingPBinding.bind may throw for a view missing inside the included layout. If it
      // does, the ids after layout_loading are never checked.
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

      // Twenty arguments go in constructor order. Several share the same type, so a mix-up would
      // still compile but would assign the wrong views.
      return new FragmentUnderwayBinding((FrameLayout) rootView, address, amend, cbWeiXin, cbZhiFuBao,
          confirm, copy, deliveryCost, binding_layoutBar, binding_layoutLoading, ll, llNotes,
          nameIphone, notes, orderNumber, orderTime, payment, rv, weiXin, zhiFuBao);
    }
    // id holds the id that failed, so the message names it, e.g. "Missing required view with ID:
    // com.ellezo.myapplication:id/zhi_fu_bao".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break from the labelled block, since the block's normal end always
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
