/*
 * Turns the fragment_application_drawback layout into a typed holder of its views. Either inflate
 * overload inflates the layout and hands the root to bind. bind looks up each required child id in
 * a fixed order, wraps the two included layouts in their own bindings, and builds the holder
 * through the private constructor. The first id that cannot be found stops the lookup and is
 * reported as a NullPointerException naming that resource, so a holder only exists with every
 * field filled. Callers then read the public fields and getRoot to reach the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once there, so a holder always refers to the view tree it was bound to.
 */
public final class FragmentApplicationDrawbackBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so binding a
   * tree whose root is another type fails with a ClassCastException, after all child lookups have
   * passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton close;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final AppCompatTextView copy;

  @NonNull
  public final AppCompatTextView idCard;

  /**
   * Nested binding for the included bar layout, built by LayoutBar2Binding.bind on the view found
   * under layout_bar rather than stored as a plain view.
   */
  @NonNull
  public final LayoutBar2Binding layoutBar;

  /**
   * Nested binding for the included loading layout; like layoutBar it is a binding object, not a
   * view, so its views are reached through its own fields or root.
   */
  @NonNull
  public final LayoutLoadingPBinding layoutLoading;

  @NonNull
  public final LinearLayout llBut;

  @NonNull
  public final LinearLayout llRefundReason;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final AppCompatTextView merchantDian;

  @NonNull
  public final AppCompatTextView merchantShuoMing;

  @NonNull
  public final AppCompatTextView merchantTime;

  @NonNull
  public final AppCompatTextView merchantTime2;

  @NonNull
  public final AppCompatTextView merchantTitle;

  @NonNull
  public final AppCompatTextView merchantXian;

  @NonNull
  public final AppCompatTextView notes;

  @NonNull
  public final AppCompatTextView orderTime;

  @NonNull
  public final AppCompatTextView orderTime2;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView productName;

  /**
   * This holder only finds the RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView systemDian;

  @NonNull
  public final AppCompatTextView systemShuoMing;

  @NonNull
  public final AppCompatTextView systemTime;

  @NonNull
  public final AppCompatTextView systemTime2;

  @NonNull
  public final AppCompatTextView systemTitle;

  @NonNull
  public final AppCompatTextView systemXian;

  @NonNull
  public final AppCompatTextView userDian;

  @NonNull
  public final AppCompatTextView userShuoMing;

  @NonNull
  public final AppCompatTextView userTime;

  @NonNull
  public final AppCompatTextView userTime2;

  @NonNull
  public final AppCompatTextView userTitle;

  /**
   * Stores views that bind has already found and checked; it does no lookups or null checks
   * itself, so it must only be called with results that passed bind.
   */
  private FragmentApplicationDrawbackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton close, @NonNull AppCompatButton confirm,
      @NonNull AppCompatTextView copy, @NonNull AppCompatTextView idCard,
      @NonNull LayoutBar2Binding layoutBar, @NonNull LayoutLoadingPBinding layoutLoading,
      @NonNull LinearLayout llBut, @NonNull LinearLayout llRefundReason,
      @NonNull AppCompatButton login, @NonNull AppCompatTextView merchantDian,
      @NonNull AppCompatTextView merchantShuoMing, @NonNull AppCompatTextView merchantTime,
      @NonNull AppCompatTextView merchantTime2, @NonNull AppCompatTextView merchantTitle,
      @NonNull AppCompatTextView merchantXian, @NonNull AppCompatTextView notes,
      @NonNull AppCompatTextView orderTime, @NonNull AppCompatTextView orderTime2,
      @NonNull AppCompatTextView price, @NonNull AppCompatTextView productName,
      @NonNull RecyclerView rv, @NonNull AppCompatTextView systemDian,
      @NonNull AppCompatTextView systemShuoMing, @NonNull AppCompatTextView systemTime,
      @NonNull AppCompatTextView systemTime2, @NonNull AppCompatTextView systemTitle,
      @NonNull AppCompatTextView systemXian, @NonNull AppCompatTextView userDian,
      @NonNull AppCompatTextView userShuoMing, @NonNull AppCompatTextView userTime,
      @NonNull AppCompatTextView userTime2, @NonNull AppCompatTextView userTitle) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.copy = copy;
    this.idCard = idCard;
    this.layoutBar = layoutBar;
    this.layoutLoading = layoutLoading;
    this.llBut = llBut;
    this.llRefundReason = llRefundReason;
    this.login = login;
    this.merchantDian = merchantDian;
    this.merchantShuoMing = merchantShuoMing;
    this.merchantTime = merchantTime;
    this.merchantTime2 = merchantTime2;
    this.merchantTitle = merchantTitle;
    this.merchantXian = merchantXian;
    this.notes = notes;
    this.orderTime = orderTime;
    this.orderTime2 = orderTime2;
    this.price = price;
    this.productName = productName;
    this.rv = rv;
    this.systemDian = systemDian;
    this.systemShuoMing = systemShuoMing;
    this.systemTime = systemTime;
    this.systemTime2 = systemTime2;
    this.systemTitle = systemTitle;
    this.systemXian = systemXian;
    this.userDian = userDian;
    this.userShuoMing = userShuoMing;
    this.userTime = userTime;
    this.userTime2 = userTime2;
    this.userTitle = userTitle;
  }

  /**
   * Returns the same LinearLayout that bind received, not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes get no container to apply to and
   * the root is attached nowhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentApplicationDrawbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, parent must be non-null because
   * the root is added to it directly.
   */
  @NonNull
  public static FragmentApplicationDrawbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the
    // inflater returns the layout's own root rather than the parent; bind needs that root, and the
    // explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_application_drawback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // possibly already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids. Each lookup assigns id before
   * searching, so that on failure id still names the view that was missing.
   */
  @NonNull
  public static FragmentApplicationDrawbackBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; once the labeled block is left early it names the
    // first missing view.
    int id;
    // Each break leaves this block and skips the constructor call, jumping straight to the error
    // path below; only falling through every check reaches the return.
    missingId: {
      id = R.id.close;
      // A null result means the id is absent below rootView; the break then skips every later
      // lookup, so only the first absence is ever reported.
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

      id = R.id.id_card;
      AppCompatTextView idCard = ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      // Included layouts are fetched as plain View, then handed to the nested binding's bind to
      // build the typed holder for that include.
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      // Called before the later lookups here; if it fails, ids such as layout_loading are never
      // checked.
      LayoutBar2Binding binding_layoutBar = LayoutBar2Binding.bind(layoutBar);

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Same pattern for the loading include, wrapped in LayoutLoadingPBinding before the
      // remaining plain views are looked up.
      LayoutLoadingPBinding binding_layoutLoading = LayoutLoadingPBinding.bind(layoutLoading);

      id = R.id.ll_but;
      LinearLayout llBut = ViewBindings.findChildViewById(rootView, id);
      if (llBut == null) {
        break missingId;
      }

      id = R.id.ll_refund_reason;
      LinearLayout llRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (llRefundReason == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.merchant_dian;
      AppCompatTextView merchantDian = ViewBindings.findChildViewById(rootView, id);
      if (merchantDian == null) {
        break missingId;
      }

      id = R.id.merchant_shuo_ming;
      AppCompatTextView merchantShuoMing = ViewBindings.findChildViewById(rootView, id);
      if (merchantShuoMing == null) {
        break missingId;
      }

      id = R.id.merchant_time;
      AppCompatTextView merchantTime = ViewBindings.findChildViewById(rootView, id);
      if (merchantTime == null) {
        break missingId;
      }

      id = R.id.merchant_time2;
      AppCompatTextView merchantTime2 = ViewBindings.findChildViewById(rootView, id);
      if (merchantTime2 == null) {
        break missingId;
      }

      id = R.id.merchant_title;
      AppCompatTextView merchantTitle = ViewBindings.findChildViewById(rootView, id);
      if (merchantTitle == null) {
        break missingId;
      }

      id = R.id.merchant_xian;
      AppCompatTextView merchantXian = ViewBindings.findChildViewById(rootView, id);
      if (merchantXian == null) {
        break missingId;
      }

      id = R.id.notes;
      AppCompatTextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.order_time;
      AppCompatTextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.order_time2;
      AppCompatTextView orderTime2 = ViewBindings.findChildViewById(rootView, id);
      if (orderTime2 == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.product_name;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.system_dian;
      AppCompatTextView systemDian = ViewBindings.findChildViewById(rootView, id);
      if (systemDian == null) {
        break missingId;
      }

      id = R.id.system_shuo_ming;
      AppCompatTextView systemShuoMing = ViewBindings.findChildViewById(rootView, id);
      if (systemShuoMing == null) {
        break missingId;
      }

      id = R.id.system_time;
      AppCompatTextView systemTime = ViewBindings.findChildViewById(rootView, id);
      if (systemTime == null) {
        break missingId;
      }

      id = R.id.system_time2;
      AppCompatTextView systemTime2 = ViewBindings.findChildViewById(rootView, id);
      if (systemTime2 == null) {
        break missingId;
      }

      id = R.id.system_title;
      AppCompatTextView systemTitle = ViewBindings.findChildViewById(rootView, id);
      if (systemTitle == null) {
        break missingId;
      }

      id = R.id.system_xian;
      AppCompatTextView systemXian = ViewBindings.findChildViewById(rootView, id);
      if (systemXian == null) {
        break missingId;
      }

      id = R.id.user_dian;
      AppCompatTextView userDian = ViewBindings.findChildViewById(rootView, id);
      if (userDian == null) {
        break missingId;
      }

      id = R.id.user_shuo_ming;
      AppCompatTextView userShuoMing = ViewBindings.findChildViewById(rootView, id);
      if (userShuoMing == null) {
        break missingId;
      }

      id = R.id.user_time;
      AppCompatTextView userTime = ViewBindings.findChildViewById(rootView, id);
      if (userTime == null) {
        break missingId;
      }

      id = R.id.user_time2;
      AppCompatTextView userTime2 = ViewBindings.findChildViewById(rootView, id);
      if (userTime2 == null) {
        break missingId;
      }

      id = R.id.user_title;
      AppCompatTextView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      // Reached only when all 32 child lookups succeeded. The argument order must match the
      // constructor's parameter order: most arguments share the AppCompatTextView type, so a swap
      // would still compile and silently bind the wrong views.
      return new FragmentApplicationDrawbackBinding((LinearLayout) rootView, close, confirm, copy,
          idCard, binding_layoutBar, binding_layoutLoading, llBut, llRefundReason, login,
          merchantDian, merchantShuoMing, merchantTime, merchantTime2, merchantTitle, merchantXian,
          notes, orderTime, orderTime2, price, productName, rv, systemDian, systemShuoMing,
          systemTime, systemTime2, systemTitle, systemXian, userDian, userShuoMing, userTime,
          userTime2, userTitle);
    }
    // Converts the numeric id to its full resource name; for example, if confirm were absent, the
    // message would end with something like com.ellezo.myapplication:id/confirm.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing required view ends here as a NullPointerException, so callers can tell which
    // view failed only from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
