/*
 * Exposes the required views of the fragment_shop layout through one object: a SmartRefreshLayout,
 * a header found under R.id.ch, and two included layouts held as their own bindings. inflate
 * builds the tree and passes its root to bind. bind looks up ch, layout_loading, layout_my_shop
 * and refreshLayout in that order. It returns the filled object, or throws naming the first ID it
 * could not find.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentShopBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ClassicsHeader ch;

    /**
     * The loading include, wrapped by LayoutLoadingPBinding, so the views it declares are checked
     * when this object is built.
     */
    @NonNull
    public final LayoutLoadingPBinding layoutLoading;

    /**
     * The included shop layout, wrapped by LayoutMyShopBinding; callers reach its views through
     * this field, not through getRoot.
     */
    @NonNull
    public final LayoutMyShopBinding layoutMyShop;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentShopBinding(@NonNull FrameLayout rootView, @NonNull ClassicsHeader ch,
            @NonNull LayoutLoadingPBinding layoutLoading, @NonNull LayoutMyShopBinding layoutMyShop,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.ch = ch;
        this.layoutLoading = layoutLoading;
        this.layoutMyShop = layoutMyShop;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is neither attached nor given layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot must stay false: with true the inflater would return parent, and bind would
        // then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so after any break it identifies the missing view.
        missingId: {
            id = R.id.ch;
            ClassicsHeader ch = ViewBindings.findChildViewById(rootView, id);
            if (ch == null) {
                break missingId;
            }

            id = R.id.layout_loading;
            View layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }
            // The loading include is wrapped immediately, so a failure inside it surfaces before
            // layout_my_shop is checked.
            LayoutLoadingPBinding binding_layoutLoading = LayoutLoadingPBinding.bind(layoutLoading);

            id = R.id.layout_my_shop;
            View layoutMyShop = ViewBindings.findChildViewById(rootView, id);
            if (layoutMyShop == null) {
                break missingId;
            }
            // Like the loading include, this one is validated by its own bind before refreshLayout
            // is looked up.
            LayoutMyShopBinding binding_layoutMyShop = LayoutMyShopBinding.bind(layoutMyShop);

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the root must be a FrameLayout or the
            // cast throws ClassCastException.
            return new FragmentShopBinding((FrameLayout) rootView, ch, binding_layoutLoading, binding_layoutMyShop,
                    refreshLayout);
        }
        // Turns the failing ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
