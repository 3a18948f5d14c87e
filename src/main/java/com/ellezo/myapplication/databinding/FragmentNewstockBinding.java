/*
 * Holds typed references to the views of the fragment_newstock layout, so callers reach its edit
 * texts, tag flow layouts, cards, recycler list and text views without their own lookups. A caller
 * gets an instance from one of the inflate overloads, which inflate the layout and hand its root
 * to bind, or by calling bind directly on a root inflated elsewhere. bind resolves thirty-four ids
 * in a fixed order and builds the object only when all are found; the first absent id ends binding
 * with an exception naming it. The two included layouts are exposed through their own binding
 * classes, not as raw views.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentNewstockBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the incoming root to
   * LinearLayout, so a layout with another root type fails there with ClassCastException rather
   * than with the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView broadHeading;

  @NonNull
  public final CardView card;

  @NonNull
  public final CardView card2;

  @NonNull
  public final AppCompatEditText commodityPrices;

  @NonNull
  public final AppCompatEditText commodityWeight;

  @NonNull
  public final AppCompatTextView jia;

  @NonNull
  public final AppCompatTextView jian;

  @NonNull
  public final TagFlowLayout label;

  @NonNull
  public final TagFlowLayout labelIntroduce;

  /**
   * Wrapper for the included bar layout, built by LayoutBarBinding.bind from the view found under
   * R.id.layout_bar; that layout's children are reached through this object, not through fields
   * here.
   */
  @NonNull
  public final LayoutBarBinding layoutBar;

  /**
   * Wrapper for the included loading layout, built by LayoutLoadingPBinding.bind from the view
   * found under R.id.layout_loading.
   */
  @NonNull
  public final LayoutLoadingPBinding layoutLoading;

  @NonNull
  public final LinearLayout ll1;

  /**
   * Members follow the string order of their ids, so ll_10 sits between ll_1 and ll_2 here, in the
   * constructor and in bind alike.
   */
  @NonNull
  public final LinearLayout ll10;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final LinearLayout ll7;

  @NonNull
  public final LinearLayout ll8;

  @NonNull
  public final LinearLayout ll9;

  @NonNull
  public final LinearLayout llProfit;

  @NonNull
  public final AppCompatEditText number;

  @NonNull
  public final AppCompatEditText originOfGoods;

  @NonNull
  public final AppCompatEditText productName;

  @NonNull
  public final AppCompatEditText productProfile;

  @NonNull
  public final AppCompatTextView profit;

  @NonNull
  public final AppCompatTextView profitDescribe;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView subclass;

  @NonNull
  public final AppCompatTextView tabTitle;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  /**
   * Private, so instances come only from bind. It stores each reference without checks because
   * bind has already rejected nulls, and all fields are final, so a binding keeps pointing at the
   * same views for its whole life.
   */
  private FragmentNewstockBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView broadHeading, @NonNull CardView card, @NonNull CardView card2,
      @NonNull AppCompatEditText commodityPrices, @NonNull AppCompatEditText commodityWeight,
      @NonNull AppCompatTextView jia, @NonNull AppCompatTextView jian,
      @NonNull TagFlowLayout label, @NonNull TagFlowLayout labelIntroduce,
      @NonNull LayoutBarBinding layoutBar, @NonNull LayoutLoadingPBinding layoutLoading,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll10, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll4, @NonNull LinearLayout ll5,
      @NonNull LinearLayout ll6, @NonNull LinearLayout ll7, @NonNull LinearLayout ll8,
      @NonNull LinearLayout ll9, @NonNull LinearLayout llProfit, @NonNull AppCompatEditText number,
      @NonNull AppCompatEditText originOfGoods, @NonNull AppCompatEditText productName,
      @NonNull AppCompatEditText productProfile, @NonNull AppCompatTextView profit,
      @NonNull AppCompatTextView profitDescribe, @NonNull RecyclerView rv,
      @NonNull AppCompatTextView subclass, @NonNull AppCompatTextView tabTitle,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv3) {
    this.rootView = rootView;
    this.broadHeading = broadHeading;
    this.card = card;
    this.card2 = card2;
    this.commodityPrices = commodityPrices;
    this.commodityWeight = commodityWeight;
    this.jia = jia;
    this.jian = jian;
    this.label = label;
    this.labelIntroduce = labelIntroduce;
    this.layoutBar = layoutBar;
    this.layoutLoading = layoutLoading;
    this.ll1 = ll1;
    this.ll10 = ll10;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.ll7 = ll7;
    this.ll8 = ll8;
    this.ll9 = ll9;
    this.llProfit = llProfit;
    this.number = number;
    this.originOfGoods = originOfGoods;
    this.productName = productName;
    this.productProfile = productProfile;
    this.profit = profit;
    this.profitDescribe = profitDescribe;
    this.rv = rv;
    this.subclass = subclass;
    this.tabTitle = tabTitle;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  /**
   * Returns the root given to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from XML are not resolved against any
   * container; a caller adding the root later must supply suitable parameters.
   */
  @NonNull
  public static FragmentNewstockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewstockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs, instead of parent; parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_newstock, parent, false);
    // Attachment happens by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView and returns a binding only when every lookup
   * succeeds. The labeled block lets any null result jump straight to the throw below, with id
   * still holding the failing resource. Example: if broad_heading and card are found but card_2 is
   * not, id equals R.id.card_2 at the break, and the message reads "Missing required view with ID:
   * " followed by that resource's full name from getResourceName, in package:type/entry form.
   */
  @NonNull
  public static FragmentNewstockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so that on a null result the throw reports this id
      // and not the one checked before it.
      id = R.id.broad_heading;
      // The lookup's result is cast to the declared type on assignment, so a view with this id but
      // of another class fails here with ClassCastException.
      AppCompatTextView broadHeading = ViewBindings.findChildViewById(rootView, id);
      if (broadHeading == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.commodity_prices;
      AppCompatEditText commodityPrices = ViewBindings.findChildViewById(rootView, id);
      if (commodityPrices == null) {
        break missingId;
      }

      id = R.id.commodity_weight;
      AppCompatEditText commodityWeight = ViewBindings.findChildViewById(rootView, id);
      if (commodityWeight == null) {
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

      id = R.id.label;
      TagFlowLayout label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_introduce;
      TagFlowLayout labelIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (labelIntroduce == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      // The included layout is fetched as a plain View, and binding stops here if it is absent,
      // before LayoutBarBinding.bind is called on it.
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

      id = R.id.layout_loading;
      // Same pattern as layout_bar: the included root must be found before
      // LayoutLoadingPBinding.bind receives it.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      LayoutLoadingPBinding binding_layoutLoading = LayoutLoadingPBinding.bind(layoutLoading);

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_10;
      LinearLayout ll10 = ViewBindings.findChildViewById(rootView, id);
      if (ll10 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll_5;
      LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll_6;
      LinearLayout ll6 = ViewBindings.findChildViewById(rootView, id);
      if (ll6 == null) {
        break missingId;
      }

      id = R.id.ll_7;
      LinearLayout ll7 = ViewBindings.findChildViewById(rootView, id);
      if (ll7 == null) {
        break missingId;
      }

      id = R.id.ll_8;
      LinearLayout ll8 = ViewBindings.findChildViewById(rootView, id);
      if (ll8 == null) {
        break missingId;
      }

      id = R.id.ll_9;
      LinearLayout ll9 = ViewBindings.findChildViewById(rootView, id);
      if (ll9 == null) {
        break missingId;
      }

      id = R.id.ll_profit;
      LinearLayout llProfit = ViewBindings.findChildViewById(rootView, id);
      if (llProfit == null) {
        break missingId;
      }

      id = R.id.number;
      AppCompatEditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.origin_of_goods;
      AppCompatEditText originOfGoods = ViewBindings.findChildViewById(rootView, id);
      if (originOfGoods == null) {
        break missingId;
      }

      id = R.id.product_name;
      AppCompatEditText productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_profile;
      AppCompatEditText productProfile = ViewBindings.findChildViewById(rootView, id);
      if (productProfile == null) {
        break missingId;
      }

      id = R.id.profit;
      AppCompatTextView profit = ViewBindings.findChildViewById(rootView, id);
      if (profit == null) {
        break missingId;
      }

      id = R.id.profit_describe;
      AppCompatTextView profitDescribe = ViewBindings.findChildViewById(rootView, id);
      if (profitDescribe == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.subclass;
      AppCompatTextView subclass = ViewBindings.findChildViewById(rootView, id);
      if (subclass == null) {
        break missingId;
      }

      id = R.id.tab_title;
      AppCompatTextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.tv_1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // Reached only after every lookup above returned a non-null view. The cast requires the
      // layout root to be a LinearLayout, matching the rootView field.
      return new FragmentNewstockBinding((LinearLayout) rootView, broadHeading, card, card2,
          commodityPrices, commodityWeight, jia, jian, label, labelIntroduce, binding_layoutBar,
          binding_layoutLoading, ll1, ll10, ll2, ll3, ll4, ll5, ll6, ll7, ll8, ll9, llProfit,
          number, originOfGoods, productName, productProfile, profit, profitDescribe, rv, subclass,
          tabTitle, tv1, tv2, tv3);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message. The exception is a NullPointerException, so callers catching other exception
    // types will not intercept it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
