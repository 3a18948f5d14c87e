/*
 * Gives typed field access to the named views of the refund fragment layout, so callers read them
 * as fields instead of looking each one up by id. Both inflate methods create the view tree and
 * pass it to bind. bind looks up each required child in a fixed order, wraps the two included
 * layouts in their own binding objects, and passes everything to the private constructor. If any
 * required view is absent, bind throws instead of returning a partly filled object, so every field
 * of a returned instance is non-null.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * All fields are final, so a binding stays tied to the one view tree it was built from.
 */
public final class FragmentRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final LinearLayout adjunction;

  @NonNull
  public final AppCompatTextView amend;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatTextView etNumber;

  @NonNull
  public final AppCompatTextView jia;

  @NonNull
  public final AppCompatTextView jian;

  /**
   * Holds the binding of an included layout rather than a view. bind finds the include's root as a
   * plain View under layout_bar and wraps it with LayoutBar2Binding.bind.
   */
  @NonNull
  public final LayoutBar2Binding layoutBar;

  /**
   * Also a nested binding, built from the view found under layout_loading. The search results
   * binding holds a field of the same type.
   */
  @NonNull
  public final LayoutLoadingPBinding layoutLoading;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llDeploy;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final LinearLayout llRefundReason;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final AppCompatTextView merchantDian;

  @NonNull
  public final AppCompatTextView merchantShuoMing;

  @NonNull
  public final AppCompatTextView merchantTime;

  @NonNull
  public final AppCompatTextView merchantTitle;

  @NonNull
  public final AppCompatTextView merchantXian;

  @NonNull
  public final AppCompatTextView nameIphone;

  /**
   * The only editable text field in this binding; every other text field is an AppCompatTextView.
   */
  @NonNull
  public final AppCompatEditText notes;

  @NonNull
  public final AppCompatTextView number;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView productPrice;

  @NonNull
  public final AppCompatButton refund;

  @NonNull
  public final AppCompatTextView refundReason;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView salesOrderNum;

  @NonNull
  public final AppCompatTextView systemDian;

  @NonNull
  public final AppCompatTextView systemShuoMing;

  @NonNull
  public final AppCompatTextView systemTime;

  @NonNull
  public final AppCompatTextView systemTitle;

  @NonNull
  public final AppCompatTextView systemXian;

  @NonNull
  public final AppCompatTextView tab;

  @NonNull
  public final AppCompatTextView tab2;

  @NonNull
  public final AppCompatTextView todoorTime;

  @NonNull
  public final AppCompatTextView type;

  @NonNull
  public final AppCompatTextView userDian;

  @NonNull
  public final AppCompatTextView userShuoMing;

  @NonNull
  public final AppCompatTextView userTime;

  @NonNull
  public final AppCompatTextView userTitle;

  /**
   * Only stores its arguments. All lookups and null checks happen in bind before this runs, which
   * is why every parameter can be marked non-null.
   */
  private FragmentRefundBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView address,
      @NonNull LinearLayout adjunction, @NonNull AppCompatTextView amend, @NonNull CardView card,
      @NonNull AppCompatImageView cover, @NonNull AppCompatTextView etNumber,
      @NonNull AppCompatTextView jia, @NonNull AppCompatTextView jian,
      @NonNull LayoutBar2Binding layoutBar, @NonNull LayoutLoadingPBinding layoutLoading,
      @NonNull LinearLayout ll, @NonNull LinearLayout llDeploy, @NonNull LinearLayout llLabel,
      @NonNull LinearLayout llNotes, @NonNull LinearLayout llRefundReason,
      @NonNull LinearLayout llTab, @NonNull AppCompatButton login,
      @NonNull AppCompatTextView merchantDian, @NonNull AppCompatTextView merchantShuoMing,
      @NonNull AppCompatTextView merchantTime, @NonNull AppCompatTextView merchantTitle,
      @NonNull AppCompatTextView merchantXian, @NonNull AppCompatTextView nameIphone,
      @NonNull AppCompatEditText notes, @NonNull AppCompatTextView number,
      @NonNull AppCompatTextView price, @NonNull AppCompatTextView productPrice,
      @NonNull AppCompatButton refund, @NonNull AppCompatTextView refundReason,
      @NonNull RecyclerView rv, @NonNull AppCompatTextView salesOrderNum,
      @NonNull AppCompatTextView systemDian, @NonNull AppCompatTextView systemShuoMing,
      @NonNull AppCompatTextView systemTime, @NonNull AppCompatTextView systemTitle,
      @NonNull AppCompatTextView systemXian, @NonNull AppCompatTextView tab,
      @NonNull AppCompatTextView tab2, @NonNull AppCompatTextView todoorTime,
      @NonNull AppCompatTextView type, @NonNull AppCompatTextView userDian,
      @NonNull AppCompatTextView userShuoMing, @NonNull AppCompatTextView userTime,
      @NonNull AppCompatTextView userTitle) {
    this.rootView = rootView;
    this.address = address;
    this.adjunction = adjunction;
    this.amend = amend;
    this.card = card;
    this.cover = cover;
    this.etNumber = etNumber;
    this.jia = jia;
    this.jian = jian;
    this.layoutBar = layoutBar;
    this.layoutLoading = layoutLoading;
    this.ll = ll;
    this.llDeploy = llDeploy;
    this.llLabel = llLabel;
    this.llNotes = llNotes;
    this.llRefundReason = llRefundReason;
    this.llTab = llTab;
    this.login = login;
    this.merchantDian = merchantDian;
    this.merchantShuoMing = merchantShuoMing;
    this.merchantTime = merchantTime;
    this.merchantTitle = merchantTitle;
    this.merchantXian = merchantXian;
    this.nameIphone = nameIphone;
    this.notes = notes;
    this.number = number;
    this.price = price;
    this.productPrice = productPrice;
    this.refund = refund;
    this.refundReason = refundReason;
    this.rv = rv;
    this.salesOrderNum = salesOrderNum;
    this.systemDian = systemDian;
    this.systemShuoMing = systemShuoMing;
    this.systemTime = systemTime;
    this.systemTitle = systemTitle;
    this.systemXian = systemXian;
    this.tab = tab;
    this.tab2 = tab2;
    this.todoorTime = todoorTime;
    this.type = type;
    this.userDian = userDian;
    this.userShuoMing = userShuoMing;
    this.userTime = userTime;
    this.userTitle = userTitle;
  }

  /**
   * Returns the same LinearLayout that bind received, not a copy or a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflated root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The caller must pass a non-null parent whenever attachToParent is true, because parent.addView
   * is then called on it.
   */
  @NonNull
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets LayoutInflater build layout params for the root that fit that
    // container. Passing false keeps the inflater from attaching it, so attaching happens only in
    // the next step.
    View root = inflater.inflate(R.layout.fragment_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the exception is thrown even though the
    // root may already have been added to parent.
    return bind(root);
  }

  /**
   * Runs 44 lookups in the order the fields are declared, and stops at the first one that finds
   * nothing.
   */
  @NonNull
  public static FragmentRefundBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id still in "id" for the error below.
    int id;
    // The labeled block lets each failed lookup jump past the final return to the shared error
    // code with a plain break, instead of repeating the throw for every view.
    missingId: {
      // For example, if address and adjunction are found but amend is not, id was last set to
      // R.id.amend. The break then skips every later lookup, and the message names amend, so only
      // the first missing view is ever reported.
      id = R.id.address;
      // findChildViewById returns the view with this id, cast to the type on the left. A view of a
      // different class under this id throws ClassCastException at this assignment rather than the
      // missing-view error.
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.adjunction;
      LinearLayout adjunction = ViewBindings.findChildViewById(rootView, id);
      if (adjunction == null) {
        break missingId;
      }

      id = R.id.amend;
      AppCompatTextView amend = ViewBindings.findChildViewById(rootView, id);
      if (amend == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.et_number;
      AppCompatTextView etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.jia;
      AppCompatTextView jia = ViewBindings.findChildViewById(rootView, id);
      if (jia == null) {
        break missingId;
      }

      id = R.id.jian;
      AppCompatTextView jian = ViewBindings.findChildViewById(rootView, id);
      if (jian == null) {
        break missingId;
      }

      // An include is found as a generic View because only its root carries this id. Its contents
      // are reached through the binding made on the next line.
      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      // This runs before the later lookups, so any exception from binding the include's contents
      // would surface before views further down are checked.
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

      id = R.id.ll_deploy;
      LinearLayout llDeploy = ViewBindings.findChildViewById(rootView, id);
      if (llDeploy == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.ll_notes;
      LinearLayout llNotes = ViewBindings.findChildViewById(rootView, id);
      if (llNotes == null) {
        break missingId;
      }

      id = R.id.ll_refund_reason;
      LinearLayout llRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (llRefundReason == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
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

      id = R.id.name_iphone;
      AppCompatTextView nameIphone = ViewBindings.findChildViewById(rootView, id);
      if (nameIphone == null) {
        break missingId;
      }

      id = R.id.notes;
      AppCompatEditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.number;
      AppCompatTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.product_price;
      AppCompatTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.refund;
      AppCompatButton refund = ViewBindings.findChildViewById(rootView, id);
      if (refund == null) {
        break missingId;
      }

      id = R.id.refund_reason;
      AppCompatTextView refundReason = ViewBindings.findChildViewById(rootView, id);
      if (refundReason == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sales_order_num;
      AppCompatTextView salesOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (salesOrderNum == null) {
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

      id = R.id.tab;
      AppCompatTextView tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tab2;
      AppCompatTextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.todoor_time;
      AppCompatTextView todoorTime = ViewBindings.findChildViewById(rootView, id);
      if (todoorTime == null) {
        break missingId;
      }

      id = R.id.type;
      AppCompatTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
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

      id = R.id.user_title;
      AppCompatTextView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      // Reached only when all 44 lookups succeeded. The cast to LinearLayout matches the type
      // getRoot returns.
      return new FragmentRefundBinding((LinearLayout) rootView, address, adjunction, amend, card,
          cover, etNumber, jia, jian, binding_layoutBar, binding_layoutLoading, ll, llDeploy,
          llLabel, llNotes, llRefundReason, llTab, login, merchantDian, merchantShuoMing,
          merchantTime, merchantTitle, merchantXian, nameIphone, notes, number, price, productPrice,
          refund, refundReason, rv, salesOrderNum, systemDian, systemShuoMing, systemTime,
          systemTitle, systemXian, tab, tab2, todoorTime, type, userDian, userShuoMing, userTime,
          userTitle);
    }
    // Converts the numeric id to its full resource name, such as
    // "com.ellezo.myapplication:id/address", so the message names the view instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // On failure no binding is returned: views already found are dropped, and the caller gets this
    // NullPointerException naming the resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
