/*
 * Holds typed references to the views of the fragment_commodity_details layout so callers can
 * reach them without repeated id lookups. Either inflate overload inflates the layout and hands
 * its root to bind. bind looks up every required child by id in a fixed order and constructs the
 * instance only when all of them are found. The first id that cannot be found stops the lookups
 * and makes bind throw a NullPointerException naming that id, so the constructor is never reached
 * with a missing view. The included loading layout is exposed as its own nested binding rather
 * than as a plain View.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Instances do not change after construction: every field is final and set once in the private
 * constructor, and the only way to obtain one is through bind or an inflate overload.
 */
public final class FragmentCommodityDetailsBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and exposed through getRoot; bind casts its argument to
   * ConstraintLayout, so the view passed to bind must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatTextView buy;

  @NonNull
  public final ClassicsFooter cf;

  @NonNull
  public final ClassicsHeader ch;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final Chronometer countdown;

  @NonNull
  public final AppCompatTextView decimalsNumber;

  @NonNull
  public final AppCompatButton flb;

  @NonNull
  public final AppCompatTextView h;

  @NonNull
  public final AppCompatImageView imgFavorite;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final AppCompatImageView indicatorIcon;

  @NonNull
  public final AppCompatTextView indicatorName;

  @NonNull
  public final AppCompatTextView indicatorNumber;

  @NonNull
  public final TagFlowLayout labelIntroduce;

  @NonNull
  public final ConstraintLayout layoutBar;

  /**
   * Nested binding for the included loading layout; bind wraps the found included view with
   * LayoutLoadingPBinding.bind, so callers reach that layout's children through this object rather
   * than through a raw View.
   */
  @NonNull
  public final LayoutLoadingPBinding layoutLoading;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llLabel2;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llShoppingCart;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final AppCompatTextView m;

  @NonNull
  public final AppCompatTextView producer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView s;

  @NonNull
  public final AppCompatTextView season;

  @NonNull
  public final AppCompatImageView shoppingCart;

  @NonNull
  public final LinearLayout shouChang;

  @NonNull
  public final AppCompatTextView specs;

  @NonNull
  public final AppCompatTextView t;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleReplenish;

  @NonNull
  public final LinearLayout tuiJian;

  @NonNull
  public final AppCompatTextView tuiTitle;

  @NonNull
  public final AppCompatTextView tvShoppingCart;

  @NonNull
  public final AppCompatTextView typeDetailName;

  @NonNull
  public final AppCompatTextView typeName;

  @NonNull
  public final View v;

  @NonNull
  public final AppCompatTextView wholeNumber;

  private FragmentCommodityDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull Banner banner, @NonNull AppCompatTextView buy,
      @NonNull ClassicsFooter cf, @NonNull ClassicsHeader ch, @NonNull ConstraintLayout cl,
      @NonNull LinearLayout comment, @NonNull Chronometer countdown,
      @NonNull AppCompatTextView decimalsNumber, @NonNull AppCompatButton flb,
      @NonNull AppCompatTextView h, @NonNull AppCompatImageView imgFavorite,
      @NonNull LinearLayout indicator, @NonNull AppCompatImageView indicatorIcon,
      @NonNull AppCompatTextView indicatorName, @NonNull AppCompatTextView indicatorNumber,
      @NonNull TagFlowLayout labelIntroduce, @NonNull ConstraintLayout layoutBar,
      @NonNull LayoutLoadingPBinding layoutLoading, @NonNull LinearLayout ll,
      @NonNull LinearLayout ll1, @NonNull LinearLayout llLabel, @NonNull LinearLayout llLabel2,
      @NonNull LinearLayout llMsg, @NonNull LinearLayout llShoppingCart,
      @NonNull LinearLayout llText, @NonNull AppCompatTextView m, @NonNull AppCompatTextView producer,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull AppCompatTextView s, @NonNull AppCompatTextView season,
      @NonNull AppCompatImageView shoppingCart, @NonNull LinearLayout shouChang,
      @NonNull AppCompatTextView specs, @NonNull AppCompatTextView t,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView titleReplenish,
      @NonNull LinearLayout tuiJian, @NonNull AppCompatTextView tuiTitle,
      @NonNull AppCompatTextView tvShoppingCart, @NonNull AppCompatTextView typeDetailName,
      @NonNull AppCompatTextView typeName, @NonNull View v, @NonNull AppCompatTextView wholeNumber) {
    this.rootView = rootView;
    this.back = back;
    this.banner = banner;
    this.buy = buy;
    this.cf = cf;
    this.ch = ch;
    this.cl = cl;
    this.comment = comment;
    this.countdown = countdown;
    this.decimalsNumber = decimalsNumber;
    this.flb = flb;
    this.h = h;
    this.imgFavorite = imgFavorite;
    this.indicator = indicator;
    this.indicatorIcon = indicatorIcon;
    this.indicatorName = indicatorName;
    this.indicatorNumber = indicatorNumber;
    this.labelIntroduce = labelIntroduce;
    this.layoutBar = layoutBar;
    this.layoutLoading = layoutLoading;
    this.ll = ll;
    this.ll1 = ll1;
    this.llLabel = llLabel;
    this.llLabel2 = llLabel2;
    this.llMsg = llMsg;
    this.llShoppingCart = llShoppingCart;
    this.llText = llText;
    this.m = m;
    this.producer = producer;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.s = s;
    this.season = season;
    this.shoppingCart = shoppingCart;
    this.shouChang = shouChang;
    this.specs = specs;
    this.t = t;
    this.title = title;
    this.titleReplenish = titleReplenish;
    this.tuiJian = tuiJian;
    this.tuiTitle = tuiTitle;
    this.tvShoppingCart = tvShoppingCart;
    this.typeDetailName = typeDetailName;
    this.typeName = typeName;
    this.v = v;
    this.wholeNumber = wholeNumber;
  }

  /**
   * Returns the same view that bind received, already cast to ConstraintLayout, so it is the root
   * to place in a view hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the inflated root gets no layout
   * params from a parent and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in only so LayoutInflater can build layout params for the root;
    // attachToRoot stays false because with true LayoutInflater returns the parent instead of the
    // inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_commodity_details, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so when a required view is missing the exception is thrown
    // even though the root may already sit in the parent.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id, in the same order the fields are declared, and
   * returns a binding holding all of them; rootView must be a ConstraintLayout or the cast at
   * construction fails with ClassCastException.
   */
  @NonNull
  public static FragmentCommodityDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before every lookup, so after a break it
    // still holds the id whose lookup just failed and the error path below can name it.
    int id;
    // Any failed lookup breaks out of this block, skipping the return at its end and falling
    // through to the throw below; only a run in which every lookup succeeds reaches the
    // constructor.
    missingId: {
      id = R.id.back;
      // findChildViewById returns null when no view with this id is found, and its result is cast
      // to the declared local type, so a view of a different class under the same id fails here
      // with ClassCastException instead of producing null.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if back is found but banner is not, id equals R.id.banner at this break, so
      // the exception names banner even when later views such as buy are missing too.
      if (banner == null) {
        break missingId;
      }

      id = R.id.buy;
      AppCompatTextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.cf;
      ClassicsFooter cf = ViewBindings.findChildViewById(rootView, id);
      if (cf == null) {
        break missingId;
      }

      id = R.id.ch;
      ClassicsHeader ch = ViewBindings.findChildViewById(rootView, id);
      if (ch == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.comment;
      LinearLayout comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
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

      id = R.id.flb;
      AppCompatButton flb = ViewBindings.findChildViewById(rootView, id);
      if (flb == null) {
        break missingId;
      }

      id = R.id.h;
      AppCompatTextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.img_favorite;
      AppCompatImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator_icon;
      AppCompatImageView indicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIcon == null) {
        break missingId;
      }

      id = R.id.indicator_name;
      AppCompatTextView indicatorName = ViewBindings.findChildViewById(rootView, id);
      if (indicatorName == null) {
        break missingId;
      }

      id = R.id.indicator_number;
      AppCompatTextView indicatorNumber = ViewBindings.findChildViewById(rootView, id);
      if (indicatorNumber == null) {
        break missingId;
      }

      id = R.id.label_introduce;
      TagFlowLayout labelIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (labelIntroduce == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      ConstraintLayout layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // Looked up as a plain View because it is the root of an included layout; typed access to
      // its children comes from the nested binding built next.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // The found view is wrapped by LayoutLoadingPBinding.bind, and this nested binding, not the
      // raw view, is what the constructor receives for the layoutLoading field.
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

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.ll_label_2;
      LinearLayout llLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (llLabel2 == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_shopping_cart;
      LinearLayout llShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (llShoppingCart == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.m;
      AppCompatTextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.producer;
      AppCompatTextView producer = ViewBindings.findChildViewById(rootView, id);
      if (producer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.s;
      AppCompatTextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.season;
      AppCompatTextView season = ViewBindings.findChildViewById(rootView, id);
      if (season == null) {
        break missingId;
      }

      id = R.id.shopping_cart;
      AppCompatImageView shoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCart == null) {
        break missingId;
      }

      id = R.id.shou_chang;
      LinearLayout shouChang = ViewBindings.findChildViewById(rootView, id);
      if (shouChang == null) {
        break missingId;
      }

      id = R.id.specs;
      AppCompatTextView specs = ViewBindings.findChildViewById(rootView, id);
      if (specs == null) {
        break missingId;
      }

      id = R.id.t;
      AppCompatTextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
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

      id = R.id.tui_jian;
      LinearLayout tuiJian = ViewBindings.findChildViewById(rootView, id);
      if (tuiJian == null) {
        break missingId;
      }

      id = R.id.tui_title;
      AppCompatTextView tuiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tuiTitle == null) {
        break missingId;
      }

      id = R.id.tv_shopping_cart;
      AppCompatTextView tvShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingCart == null) {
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

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.whole_number;
      AppCompatTextView wholeNumber = ViewBindings.findChildViewById(rootView, id);
      if (wholeNumber == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null; the cast requires rootView to be
      // a ConstraintLayout, the same type getRoot declares.
      return new FragmentCommodityDetailsBinding((ConstraintLayout) rootView, back, banner, buy, cf,
          ch, cl, comment, countdown, decimalsNumber, flb, h, imgFavorite, indicator, indicatorIcon,
          indicatorName, indicatorNumber, labelIntroduce, layoutBar, binding_layoutLoading, ll, ll1,
          llLabel, llLabel2, llMsg, llShoppingCart, llText, m, producer, refreshLayout, rv, s,
          season, shoppingCart, shouChang, specs, t, title, titleReplenish, tuiJian, tuiTitle,
          tvShoppingCart, typeDetailName, typeName, v, wholeNumber);
    }
    // getResourceName yields the full name, e.g. "com.ellezo.myapplication:id/back" when the
    // back view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a fixed prefix followed by the resource name, so the failing id can be read
    // from the log without translating its numeric value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
