/*
 * Turns the fragment_new_orders layout into an object with a typed, non-null reference for each
 * view that has an id, so callers never look views up by id themselves. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks up every required child in a fixed
 * order and passes them all to the private constructor. If any lookup fails, bind throws naming
 * the first id it could not find, so a partly bound object is never returned. All fields are final
 * and set once, so an instance never changes after bind.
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

public final class FragmentNewOrdersBinding implements ViewBinding {
  /**
   * The layout's top-level view, stored as the FrameLayout that bind casts the root to, and
   * returned unchanged by getRoot.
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
  public final AppCompatButton close;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final AppCompatTextView copy;

  @NonNull
  public final AppCompatTextView deliveryCost;

  /**
   * An included layout held as its own binding object rather than a View, so its inner views are
   * reached through this field.
   */
  @NonNull
  public final LayoutBar2Binding layoutBar;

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

  private FragmentNewOrdersBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView address, @NonNull AppCompatTextView amend,
      @NonNull CheckBox cbWeiXin, @NonNull CheckBox cbZhiFuBao, @NonNull AppCompatButton close,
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
    this.close = close;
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the root's layout_ attributes then have no parent to resolve against,
   * and the view is left unattached.
   */
  @NonNull
  public static FragmentNewOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root gets layout params that suit it, while
   * attaching is always left to the explicit addView below. attachToParent true with a null parent
   * fails at addView, so a parent is required in that case.
   */
  @NonNull
  public static FragmentNewOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view tree, not only one made by inflate, as long as it holds
   * every id below.
   */
  @NonNull
  public static FragmentNewOrdersBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Labelled block: each failed lookup breaks out past the return and falls through to the
    // throw, which avoids a separate error branch per view.
    missingId: {
      id = R.id.address;
      // Searches the views below rootView for the id and yields null when none matches.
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
      // The included layout's root is first found as a plain View and only then wrapped by its own
      // binding's bind.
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

      // The cast needs the layout's root to be a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentNewOrdersBinding((FrameLayout) rootView, address, amend, cbWeiXin,
          cbZhiFuBao, close, confirm, copy, deliveryCost, binding_layoutBar, binding_layoutLoading,
          ll, llNotes, nameIphone, notes, orderNumber, orderTime, payment, rv, weiXin, zhiFuBao);
    }
    // Turns the numeric id into its full resource name. For example, if address and amend are
    // found but cb_wei_xin is not, id still holds R.id.cb_wei_xin, and the message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
