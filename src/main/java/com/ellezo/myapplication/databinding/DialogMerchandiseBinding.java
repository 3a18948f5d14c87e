/*
 * Binds the merchandise dialog layout: a LinearLayout root with a Banner, a CardView, a confirm
 * button, several LinearLayout containers and many text views. The inflate overloads build the
 * tree from dialog_merchandise and pass its root to bind, which resolves nineteen children by ID
 * in alphabetical order of their IDs and hands them, with the root, to the private constructor.
 * Every view is required: the first lookup that returns null ends binding with a
 * NullPointerException carrying that view's resource name, so no partly filled binding is
 * produced.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;
import com.youth.banner.Banner;

public final class DialogMerchandiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Banner comes from the com.youth.banner library; this class only stores the reference and does
   * no setup of the banner itself.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final AppCompatTextView decimalsNumber;

  @NonNull
  public final AppCompatTextView description;

  /**
   * indicator and indicatorNumber are different widgets, a container and a text view, resolved by
   * separate IDs.
   */
  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final AppCompatTextView indicatorNumber;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final AppCompatTextView producer;

  @NonNull
  public final AppCompatTextView season;

  @NonNull
  public final AppCompatTextView specs;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleReplenish;

  @NonNull
  public final AppCompatTextView typeDetailName;

  @NonNull
  public final AppCompatTextView typeName;

  @NonNull
  public final AppCompatTextView wholeNumber;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private DialogMerchandiseBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull CardView card, @NonNull AppCompatButton confirm,
      @NonNull AppCompatTextView decimalsNumber, @NonNull AppCompatTextView description,
      @NonNull LinearLayout indicator, @NonNull AppCompatTextView indicatorNumber,
      @NonNull LinearLayout ll, @NonNull LinearLayout ll1, @NonNull LinearLayout llLabel,
      @NonNull LinearLayout llTab, @NonNull AppCompatTextView producer,
      @NonNull AppCompatTextView season, @NonNull AppCompatTextView specs,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView titleReplenish,
      @NonNull AppCompatTextView typeDetailName, @NonNull AppCompatTextView typeName,
      @NonNull AppCompatTextView wholeNumber) {
    // The constructor only stores references and performs no checks of its own, relying on bind
    // having rejected nulls.
    this.rootView = rootView;
    this.banner = banner;
    this.card = card;
    this.confirm = confirm;
    this.decimalsNumber = decimalsNumber;
    this.description = description;
    this.indicator = indicator;
    this.indicatorNumber = indicatorNumber;
    this.ll = ll;
    this.ll1 = ll1;
    this.llLabel = llLabel;
    this.llTab = llTab;
    this.producer = producer;
    this.season = season;
    this.specs = specs;
    this.title = title;
    this.titleReplenish = titleReplenish;
    this.typeDetailName = typeDetailName;
    this.typeName = typeName;
    this.wholeNumber = wholeNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root is inflated without container
   * layout parameters.
   */
  @NonNull
  public static DialogMerchandiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMerchandiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; with attachToParent true the root is added to parent
    // afterwards, and bind receives the layout root in both cases.
    View root = inflater.inflate(R.layout.dialog_merchandise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMerchandiseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the order of the constructor's parameters, and id is set before each one,
      // so after a break id names the first missing view; e.g. with banner and card present but
      // confirm absent, the message names confirm.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.decimals_number;
      AppCompatTextView decimalsNumber = ViewBindings.findChildViewById(rootView, id);
      if (decimalsNumber == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator_number;
      AppCompatTextView indicatorNumber = ViewBindings.findChildViewById(rootView, id);
      if (indicatorNumber == null) {
        break missingId;
      }

      // ll and ll1 use the distinct IDs ll and ll_1, each looked up on its own, so renaming either
      // in the layout breaks only its own lookup.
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

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.producer;
      AppCompatTextView producer = ViewBindings.findChildViewById(rootView, id);
      if (producer == null) {
        break missingId;
      }

      id = R.id.season;
      AppCompatTextView season = ViewBindings.findChildViewById(rootView, id);
      if (season == null) {
        break missingId;
      }

      id = R.id.specs;
      AppCompatTextView specs = ViewBindings.findChildViewById(rootView, id);
      if (specs == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_replenish;
      AppCompatTextView titleReplenish = ViewBindings.findChildViewById(rootView, id);
      if (titleReplenish == null) {
        break missingId;
      }

      id = R.id.type_detail_name;
      AppCompatTextView typeDetailName = ViewBindings.findChildViewById(rootView, id);
      if (typeDetailName == null) {
        break missingId;
      }

      id = R.id.type_name;
      AppCompatTextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.whole_number;
      AppCompatTextView wholeNumber = ViewBindings.findChildViewById(rootView, id);
      if (wholeNumber == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; the root plus the nineteen child
      // references fill all twenty constructor parameters.
      return new DialogMerchandiseBinding((LinearLayout) rootView, banner, card, confirm,
          decimalsNumber, description, indicator, indicatorNumber, ll, ll1, llLabel, llTab,
          producer, season, specs, title, titleReplenish, typeDetailName, typeName, wholeNumber);
    }
    // Only reached through a break, so id holds the unresolved view's ID and its resource name
    // identifies which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
