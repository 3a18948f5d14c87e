/*
 * Gives access to the fragment_shop_details layout through two included layouts, each exposed as
 * its own binding object, under a FrameLayout root. inflate builds the tree; bind finds both
 * includes, wraps them, and returns the instance. If either is absent, bind throws naming the
 * missing ID.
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

public final class FragmentShopDetailsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Loading include, bound with LayoutLoadingPBinding from the view found under
     * R.id.layout_loading.
     */
    @NonNull
    public final LayoutLoadingPBinding layoutLoading;

    /**
     * Details include; its views are reached through LayoutShopDetailsBinding, not through this
     * class.
     */
    @NonNull
    public final LayoutShopDetailsBinding layoutShopDetails;

    private FragmentShopDetailsBinding(@NonNull FrameLayout rootView,
            @NonNull LayoutLoadingPBinding layoutLoading,
            @NonNull LayoutShopDetailsBinding layoutShopDetails) {
        this.rootView = rootView;
        this.layoutLoading = layoutLoading;
        this.layoutShopDetails = layoutShopDetails;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps root equal to the layout's FrameLayout; the parent, if any,
        // only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_shop_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopDetailsBinding bind(@NonNull View rootView) {
        int id;
        // layout_loading is checked first, so if both includes are missing, the message names
        // layout_loading.
        missingId: {
            id = R.id.layout_loading;
            View layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }
            LayoutLoadingPBinding binding_layoutLoading = LayoutLoadingPBinding.bind(layoutLoading);

            id = R.id.layout_shop_details;
            View layoutShopDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutShopDetails == null) {
                break missingId;
            }
            // Any view missing inside the details include throws from
            // LayoutShopDetailsBinding.bind rather than from the check below.
            LayoutShopDetailsBinding binding_layoutShopDetails = LayoutShopDetailsBinding.bind(layoutShopDetails);

            // Reached only when both includes were found and bound; the cast requires a
            // FrameLayout root.
            return new FragmentShopDetailsBinding((FrameLayout) rootView, binding_layoutLoading,
                    binding_layoutShopDetails);
        }
        // Resolves the ID that failed to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
