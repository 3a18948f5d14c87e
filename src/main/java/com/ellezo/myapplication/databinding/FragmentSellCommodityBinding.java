/*
 * Wraps the view tree of the fragment_sell_commodity layout in an object whose public fields point
 * at its required views, so callers reach them without their own lookups. The inflate overloads
 * build the tree and pass its root to bind; bind can also be called directly on a root that
 * already exists. bind resolves each ID in a fixed order and wraps the two included layouts in
 * their own binding types. It then either returns a fully filled, immutable instance or throws
 * naming the first ID it could not find.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSellCommodityBinding implements ViewBinding {
    /**
     * The layout's root, handed out by getRoot; typed FrameLayout because bind casts the root to
     * that class.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final ClassicsFooter cf;

    /**
     * An included layout, exposed as its own binding object, which LayoutLoadingPBinding.bind
     * builds on the view found under R.id.layout_loading_p.
     */
    @NonNull
    public final LayoutLoadingPBinding layoutLoadingP;

    @NonNull
    public final LayoutNoDataBinding layoutNoData;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvKind;

    @NonNull
    public final RecyclerView rvProduct;

    private FragmentSellCommodityBinding(@NonNull FrameLayout rootView, @NonNull CardView card,
            @NonNull ClassicsFooter cf, @NonNull LayoutLoadingPBinding layoutLoadingP,
            @NonNull LayoutNoDataBinding layoutNoData, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rvKind, @NonNull RecyclerView rvProduct) {
        this.rootView = rootView;
        this.card = card;
        this.cf = cf;
        this.layoutLoadingP = layoutLoadingP;
        this.layoutNoData = layoutNoData;
        this.refreshLayout = refreshLayout;
        this.rvKind = rvKind;
        this.rvProduct = rvProduct;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container; use the
     * three-argument form when one is known.
     */
    @NonNull
    public static FragmentSellCommodityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSellCommodityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here because inflate would otherwise return the parent
        // instead of the layout's root, and bind needs that root. Attaching is done separately
        // below; attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_sell_commodity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSellCommodityBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so when a check breaks out of the labelled block it
        // still holds the ID that was missing.
        int id;
        missingId: {
            id = R.id.card;
            // findChildViewById searches the views below rootView. The order of these lookups
            // decides which ID is reported when several are absent: with both card and rv_product
            // missing, the message names card.
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.cf;
            ClassicsFooter cf = ViewBindings.findChildViewById(rootView, id);
            if (cf == null) {
                break missingId;
            }

            id = R.id.layout_loading_p;
            View layoutLoadingP = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoadingP == null) {
                break missingId;
            }
            // The include is wrapped as soon as its view is found, so an exception from
            // LayoutLoadingPBinding.bind for an ID missing inside the included tree appears before
            // the later lookups run.
            LayoutLoadingPBinding binding_layoutLoadingP = LayoutLoadingPBinding.bind(layoutLoadingP);

            id = R.id.layout_no_data;
            View layoutNoData = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoData == null) {
                break missingId;
            }
            LayoutNoDataBinding binding_layoutNoData = LayoutNoDataBinding.bind(layoutNoData);

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_kind;
            RecyclerView rvKind = ViewBindings.findChildViewById(rootView, id);
            if (rvKind == null) {
                break missingId;
            }

            id = R.id.rv_product;
            RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
            if (rvProduct == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
            // rootView is not a FrameLayout.
            return new FragmentSellCommodityBinding((FrameLayout) rootView, card, cf, binding_layoutLoadingP,
                    binding_layoutNoData, refreshLayout, rvKind, rvProduct);
        }
        // Reached only through a break; getResourceName turns the numeric ID into a readable
        // package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
