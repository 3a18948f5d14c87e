/*
 * Binds the fragment_home layout, whose FrameLayout root holds a SmartRefreshLayout, its
 * ClassicsHeader and an included home layout. inflate passes the new tree to bind, which checks
 * the three ids in order. The include is wrapped in a LayoutHomeBinding before the private
 * constructor stores all references.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ClassicsHeader ch;

    public final LayoutHomeBinding layoutHome;

    public final SmartRefreshLayout refreshLayout;

    private FragmentHomeBinding(FrameLayout rootView, ClassicsHeader ch,
            LayoutHomeBinding layoutHome, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.ch = ch;
        this.layoutHome = layoutHome;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach false so the layout root, not the parent, reaches bind. Attachment then
     * happens through addView, which throws if parent is null while attachToParent is true.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeBinding bind(View rootView) {
        // Holds the id of the current lookup. If ch and layout_home are found but refreshLayout is
        // not, the message names refreshLayout.
        int id;
        missingId: {
            id = R.id.ch;
            ClassicsHeader ch = ViewBindings.findChildViewById(rootView, id);
            if (ch == null) {
                break missingId;
            }

            id = R.id.layout_home;
            View layoutHome = ViewBindings.findChildViewById(rootView, id);
            if (layoutHome == null) {
                break missingId;
            }
            LayoutHomeBinding binding_layoutHome = LayoutHomeBinding.bind(layoutHome);

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. The root must be a FrameLayout, or the
            // cast throws ClassCastException.
            return new FragmentHomeBinding((FrameLayout) rootView, ch, binding_layoutHome, refreshLayout);
        }
        // Reached only through a break. Resolves the failing id's resource name and throws it as a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
