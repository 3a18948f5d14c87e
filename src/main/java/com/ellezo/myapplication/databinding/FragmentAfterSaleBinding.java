/*
 * Gives typed access to the views of the fragment_after_sale layout, whose root is a FrameLayout.
 * The inflate overloads build the view tree and pass its root to bind. bind looks up each required
 * id beneath that root, turns the two included layouts into their own LayoutBar2Binding and
 * LayoutLoadingPBinding, and only then calls the private constructor. A missing id stops the
 * lookups at once and raises a NullPointerException with that id's resource name; otherwise
 * getRoot returns the FrameLayout passed to bind.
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
 * Created only through bind or inflate; the constructor is private, so no instance can exist with
 * an unset view field.
 */
public final class FragmentAfterSaleBinding implements ViewBinding {
  /**
   * The root handed to bind, returned unchanged by getRoot.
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
   * A nested binding, not a view: it is built from the view found under R.id.layout_bar.
   */
  @NonNull
  public final LayoutBar2Binding layoutBar;

  /**
   * Likewise built, through LayoutLoadingPBinding.bind, from the view found under
   * R.id.layout_loading.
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
   * Plain field assignment with no checks of its own; null-safety rests on bind, its only caller.
   */
  private FragmentAfterSaleBinding(@NonNull FrameLayout rootView,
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

  @NonNull
  public static FragmentAfterSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout's own root. With true,
    // LayoutInflater would return parent instead, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_after_sale, parent, false);
    // Attaching needs a non-null parent; a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAfterSaleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break jumps past the return to the error path below. id then holds the last id tried,
    // which is the one not found.
    missingId: {
      id = R.id.address;
      // findChildViewById searches the views below rootView. Its generic result is cast to
      // AppCompatTextView here, so a view with this id but another class throws ClassCastException
      // instead of breaking out.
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
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      // Wrapped only after the null check, so a missing include is reported as R.id.layout_bar.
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

      // All twenty lookups succeeded. The root must be a FrameLayout, or the cast throws
      // ClassCastException.
      return new FragmentAfterSaleBinding((FrameLayout) rootView, address, amend, cbWeiXin,
          cbZhiFuBao, close, confirm, copy, deliveryCost, binding_layoutBar, binding_layoutLoading,
          ll, llNotes, nameIphone, notes, orderNumber, orderTime, payment, rv, weiXin, zhiFuBao);
    }
    // getResourceName gives the package-qualified name of the id, of the form package:id/name,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
