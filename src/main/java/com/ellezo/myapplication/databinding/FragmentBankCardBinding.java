/*
 * Ties the views of the fragment_bank_card layout to typed fields, so callers can reach them
 * without their own findViewById calls. Either inflate overload builds the view tree from the
 * layout and hands its root to bind. bind looks up every required id beneath that root, wraps the
 * included layout_bar in its own binding class and only then calls the private constructor.
 * Because only bind reaches that constructor, every instance holds a non-null reference in each
 * field. A layout lacking any id fails at bind time with that id's name rather than later, when a
 * field is used.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class FragmentBankCardBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot. bind casts the view it is given to
   * LinearLayout, so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout authCode;

  @NonNull
  public final TextView authCodeTv;

  @NonNull
  public final LinearLayout bankBranch;

  @NonNull
  public final TextView bankBranchTv;

  @NonNull
  public final LinearLayout bankCardNumber;

  @NonNull
  public final TextView bankCardNumberTv;

  @NonNull
  public final LinearLayout cardType;

  @NonNull
  public final TextView cardTypeTv;

  @NonNull
  public final LinearLayout idCardNumber;

  @NonNull
  public final TextView idCardNumberTv;

  /**
   * Holds the object built by LayoutBarBinding.bind for the included layout_bar view, not the view
   * itself.
   */
  @NonNull
  public final LayoutBarBinding layoutBar;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final LinearLayout name;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout phoneNumber;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final AppCompatTextView sendCode;

  /**
   * Stores views that bind has already found and null-checked, and does no checks of its own.
   * Being private, it can only be reached through bind.
   */
  private FragmentBankCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout authCode,
      @NonNull TextView authCodeTv, @NonNull LinearLayout bankBranch,
      @NonNull TextView bankBranchTv, @NonNull LinearLayout bankCardNumber,
      @NonNull TextView bankCardNumberTv, @NonNull LinearLayout cardType,
      @NonNull TextView cardTypeTv, @NonNull LinearLayout idCardNumber,
      @NonNull TextView idCardNumberTv, @NonNull LayoutBarBinding layoutBar,
      @NonNull AppCompatButton login, @NonNull LinearLayout name, @NonNull TextView nameTv,
      @NonNull LinearLayout phoneNumber, @NonNull TextView phoneNumberTv,
      @NonNull AppCompatTextView sendCode) {
    this.rootView = rootView;
    this.authCode = authCode;
    this.authCodeTv = authCodeTv;
    this.bankBranch = bankBranch;
    this.bankBranchTv = bankBranchTv;
    this.bankCardNumber = bankCardNumber;
    this.bankCardNumberTv = bankCardNumberTv;
    this.cardType = cardType;
    this.cardTypeTv = cardTypeTv;
    this.idCardNumber = idCardNumber;
    this.idCardNumberTv = idCardNumberTv;
    this.layoutBar = layoutBar;
    this.login = login;
    this.name = name;
    this.nameTv = nameTv;
    this.phoneNumber = phoneNumber;
    this.phoneNumberTv = phoneNumberTv;
    this.sendCode = sendCode;
  }

  /**
   * Returns the same view that was passed to bind, already typed as LinearLayout, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root, and nothing attaches it.
   * The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false keeps it from
    // attaching. Attaching is done explicitly below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a missing id still throws even after the root has been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only one made by inflate. The lookups run
   * in a fixed order and stop at the first absent id.
   */
  @NonNull
  public static FragmentBankCardBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call, so code
    // after the block runs only when id holds a missing view. Example: if bank_branch and login
    // are both absent, bank_branch is checked first, so the exception names it and login is never
    // looked up.
    missingId: {
      id = R.id.auth_code;
      LinearLayout authCode = ViewBindings.findChildViewById(rootView, id);
      if (authCode == null) {
        break missingId;
      }

      id = R.id.auth_code_tv;
      TextView authCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (authCodeTv == null) {
        break missingId;
      }

      id = R.id.bank_branch;
      LinearLayout bankBranch = ViewBindings.findChildViewById(rootView, id);
      if (bankBranch == null) {
        break missingId;
      }

      id = R.id.bank_branch_tv;
      TextView bankBranchTv = ViewBindings.findChildViewById(rootView, id);
      if (bankBranchTv == null) {
        break missingId;
      }

      id = R.id.bank_card_number;
      LinearLayout bankCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumber == null) {
        break missingId;
      }

      id = R.id.bank_card_number_tv;
      TextView bankCardNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumberTv == null) {
        break missingId;
      }

      id = R.id.card_type;
      LinearLayout cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.card_type_tv;
      TextView cardTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeTv == null) {
        break missingId;
      }

      id = R.id.id_card_number;
      LinearLayout idCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (idCardNumber == null) {
        break missingId;
      }

      id = R.id.id_card_number_tv;
      TextView idCardNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (idCardNumberTv == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      // The included layout is fetched as a plain View, because the field stores its binding class
      // rather than a widget type.
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      // The wrap comes right after the null check, so LayoutBarBinding.bind is never handed null.
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.name;
      LinearLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phone_number;
      LinearLayout phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.send_code;
      AppCompatTextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      // The argument order follows the constructor's parameters, which run alphabetically by field
      // name. Two views of the same type that are swapped here would compile but bind to the wrong
      // fields.
      return new FragmentBankCardBinding((LinearLayout) rootView, authCode, authCodeTv, bankBranch,
          bankBranchTv, bankCardNumber, bankCardNumberTv, cardType, cardTypeTv, idCardNumber,
          idCardNumberTv, binding_layoutBar, login, name, nameTv, phoneNumber, phoneNumberTv,
          sendCode);
    }
    // getResourceName turns the numeric id into a full name, such as
    // com.ellezo.myapplication:id/bank_branch, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Neither inflate overload catches this, so it reaches whoever inflated the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
