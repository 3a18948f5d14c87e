/*
 * Binds the fragment_shipping_address layout to an object with direct references to its required
 * views: two included layouts wrapped in their own bindings, a button and a RecyclerView. bind
 * checks the IDs in the order layout_bar, layout_no_data, login, rv, and stops at the first absent
 * one by throwing with its name. The inflate overloads only create the tree and defer to bind.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class FragmentShippingAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Binding of the included bar layout; its fields are resolved by LayoutBarBinding.bind at the
     * moment this object is built.
     */
    @NonNull
    public final LayoutBarBinding layoutBar;

    /**
     * Binding of the included no-data layout, filled by LayoutNoDataBinding.bind on the view found
     * under R.id.layout_no_data.
     */
    @NonNull
    public final LayoutNoDataBinding layoutNoData;

    @NonNull
    public final AppCompatButton login;

    @NonNull
    public final RecyclerView rv;

    private FragmentShippingAddressBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutBarBinding layoutBar, @NonNull LayoutNoDataBinding layoutNoData,
            @NonNull AppCompatButton login, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.layoutBar = layoutBar;
        this.layoutNoData = layoutNoData;
        this.login = login;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that leaves the root detached and without parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is always the layout's own LinearLayout; the flag
        // is applied by hand below.
        View root = inflater.inflate(R.layout.fragment_shipping_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShippingAddressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order; if layout_bar and rv are both absent, the message names
            // layout_bar because it is checked first.
            id = R.id.layout_bar;
            View layoutBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutBar == null) {
                break missingId;
            }
            // Wrapping the include here means any view missing inside it throws from
            // LayoutBarBinding.bind, not from the check at the end of this method.
            LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

            id = R.id.layout_no_data;
            View layoutNoData = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoData == null) {
                break missingId;
            }
            LayoutNoDataBinding binding_layoutNoData = LayoutNoDataBinding.bind(layoutNoData);

            id = R.id.login;
            AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // All four views were found; the cast requires the root to be a LinearLayout.
            return new FragmentShippingAddressBinding((LinearLayout) rootView, binding_layoutBar, binding_layoutNoData,
                    login, rv);
        }
        // getResourceName expands the ID that was being looked up into a name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
