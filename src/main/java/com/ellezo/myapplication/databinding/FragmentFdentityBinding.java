/*
 * Gives typed access to the fragment_fdentity layout. It has a FrameLayout root, an included
 * loading layout, three linear layouts, a button and a text view. Either inflate overload builds
 * the tree and passes it to bind. bind checks the six required ids in order and creates the
 * binding through the private constructor only when all are present.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class FragmentFdentityBinding implements ViewBinding {
    /**
     * Top of the inflated tree, exposed as a FrameLayout through getRoot.
     */
    private final FrameLayout rootView;

    public final LayoutLoadingPBinding layoutLoading;

    public final LinearLayout llLogistics;

    public final LinearLayout llShop;

    public final LinearLayout llUser;

    public final AppCompatButton login;

    public final AppCompatTextView skip;

    private FragmentFdentityBinding(FrameLayout rootView, LayoutLoadingPBinding layoutLoading,
            LinearLayout llLogistics, LinearLayout llShop, LinearLayout llUser,
            AppCompatButton login, AppCompatTextView skip) {
        this.rootView = rootView;
        this.layoutLoading = layoutLoading;
        this.llLogistics = llLogistics;
        this.llShop = llShop;
        this.llUser = llUser;
        this.login = login;
        this.skip = skip;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is used, so the view stays detached and gets no parent layout params.
     */
    public static FragmentFdentityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFdentityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so the returned View is the layout's root and not the parent. Adding it
        // manually afterwards keeps that root for bind, and a null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_fdentity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFdentityBinding bind(View rootView) {
        // Tracks the id of the current lookup, so a missing skip view, with the other five
        // present, yields a message naming skip.
        int id;
        missingId: {
            id = R.id.layout_loading;
            View layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }
            // The loading include is looked up as a View first, then wrapped in its own binding.
            LayoutLoadingPBinding binding_layoutLoading = LayoutLoadingPBinding.bind(layoutLoading);

            id = R.id.ll_logistics;
            LinearLayout llLogistics = ViewBindings.findChildViewById(rootView, id);
            if (llLogistics == null) {
                break missingId;
            }

            id = R.id.ll_shop;
            LinearLayout llShop = ViewBindings.findChildViewById(rootView, id);
            if (llShop == null) {
                break missingId;
            }

            id = R.id.ll_user;
            LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
            if (llUser == null) {
                break missingId;
            }

            id = R.id.login;
            AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.skip;
            AppCompatTextView skip = ViewBindings.findChildViewById(rootView, id);
            if (skip == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The cast requires a FrameLayout root.
            return new FragmentFdentityBinding((FrameLayout) rootView, binding_layoutLoading, llLogistics, llShop, llUser, login, skip);
        }
        // Reached only by breaking out of the labeled block. It reports the missing id by resource
        // name as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
