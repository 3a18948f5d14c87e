/*
 * Holds references to the views of the fragment_shop_browsing_history layout: a SmartRefreshLayout
 * and the views found under cf, ch and rv. It also holds one included layout wrapped in its own
 * binding. The inflate overloads create the tree; bind checks five IDs in order and returns a
 * complete instance, or throws a NullPointerException with the first missing ID's name. The root
 * is expected to be a FrameLayout.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentShopBrowsingHistoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ClassicsFooter cf;

    @NonNull
    public final ClassicsHeader ch;

    /**
     * The only included layout in this binding; its views are reached through LayoutNoDataBinding
     * rather than directly.
     */
    @NonNull
    public final LayoutNoDataBinding layoutNoData;

    /**
     * Found under R.id.refreshLayout; it is looked up after the include, so a missing refresh
     * layout is reported only when the include's own checks have passed.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rv;

    private FragmentShopBrowsingHistoryBinding(@NonNull FrameLayout rootView, @NonNull ClassicsFooter cf,
            @NonNull ClassicsHeader ch, @NonNull LayoutNoDataBinding layoutNoData,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.cf = cf;
        this.ch = ch;
        this.layoutNoData = layoutNoData;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, the inflater returns the layout root itself; that is the
        // view bind searches and casts.
        View root = inflater.inflate(R.layout.fragment_shop_browsing_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopBrowsingHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Each check that fails jumps past the return, leaving id set to that view's ID.
        missingId: {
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

            id = R.id.layout_no_data;
            View layoutNoData = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoData == null) {
                break missingId;
            }
            // LayoutNoDataBinding.bind checks the included tree's own views and can throw before
            // refreshLayout and rv are looked up.
            LayoutNoDataBinding binding_layoutNoData = LayoutNoDataBinding.bind(layoutNoData);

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

            // The cast assumes a FrameLayout root; any other root class throws ClassCastException.
            return new FragmentShopBrowsingHistoryBinding((FrameLayout) rootView, cf, ch, binding_layoutNoData,
                    refreshLayout, rv);
        }
        // getResourceName gives a readable name for whichever ID was being searched when the block
        // was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
