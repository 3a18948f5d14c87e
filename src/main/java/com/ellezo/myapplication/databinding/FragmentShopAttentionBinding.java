/*
 * Collects the views of the fragment_shop_attention layout into one object: a SmartRefreshLayout
 * with its header and footer, a list, and two included layouts held as bindings. The inflate
 * overloads create the tree; bind walks six IDs in a fixed order and returns the instance only
 * when every one is present. Otherwise it throws a NullPointerException naming the first ID it
 * failed to find. After construction the fields never change, so one instance stays valid for as
 * long as its view tree is in use.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentShopAttentionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ClassicsFooter cf;

    @NonNull
    public final ClassicsHeader ch;

    /**
     * Included top-bar layout, exposed as a LayoutBarBinding rather than a plain View, so its
     * children are reached through this object.
     */
    @NonNull
    public final LayoutBarBinding layoutBar;

    /**
     * Included no-data layout, bound through LayoutNoDataBinding so its own required views are
     * checked too.
     */
    @NonNull
    public final LayoutNoDataBinding layoutNoData;

    /**
     * Looked up under R.id.refreshLayout, which, unlike the other IDs here, is written in camel
     * case.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rv;

    private FragmentShopAttentionBinding(@NonNull LinearLayout rootView, @NonNull ClassicsFooter cf,
            @NonNull ClassicsHeader ch, @NonNull LayoutBarBinding layoutBar,
            @NonNull LayoutNoDataBinding layoutNoData, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.cf = cf;
        this.ch = ch;
        this.layoutBar = layoutBar;
        this.layoutNoData = layoutNoData;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopAttentionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with null as parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopAttentionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned View is the layout root that bind casts;
        // attaching, if asked, happens afterwards.
        View root = inflater.inflate(R.layout.fragment_shop_attention, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopAttentionBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this label skips the return and goes to the error path; id then still
        // holds the last ID tried.
        missingId: {
            // IDs are tried in the order cf, ch, layout_bar, layout_no_data, refreshLayout, rv.
            // That order decides which name is reported when more than one is missing: cf and rv
            // both absent yields cf.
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

            id = R.id.layout_bar;
            View layoutBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutBar == null) {
                break missingId;
            }
            // Nested bind; an exception here concerns a view inside the bar layout rather than one
            // of the IDs checked in this method.
            LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

            id = R.id.layout_no_data;
            View layoutNoData = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoData == null) {
                break missingId;
            }
            // Same as above for the no-data layout; it is built before refreshLayout and rv are
            // looked up.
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

            // Every lookup succeeded; the cast throws ClassCastException unless the root is a
            // LinearLayout.
            return new FragmentShopAttentionBinding((LinearLayout) rootView, cf, ch, binding_layoutBar,
                    binding_layoutNoData, refreshLayout, rv);
        }
        // Only the break path reaches here; the resource name makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
