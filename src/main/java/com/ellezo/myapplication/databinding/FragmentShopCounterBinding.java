/*
 * Binds the fragment_shop_counter layout to an object with direct fields for its required views: a
 * Banner, an included bar layout, a button and a RecyclerView. bind resolves them in the order
 * banner, layout_bar, login, recyclerview. It returns the complete object, or throws a
 * NullPointerException naming the first missing ID. The inflate overloads only create the tree and
 * hand its root to bind.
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
import com.youth.banner.Banner;

public final class FragmentShopCounterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A Banner from the com.youth.banner library, looked up under R.id.banner like the other
     * views.
     */
    @NonNull
    public final Banner banner;

    /**
     * The included bar, wrapped by LayoutBarBinding so its children are validated when this object
     * is built.
     */
    @NonNull
    public final LayoutBarBinding layoutBar;

    @NonNull
    public final AppCompatButton login;

    @NonNull
    public final RecyclerView recyclerview;

    private FragmentShopCounterBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
            @NonNull LayoutBarBinding layoutBar, @NonNull AppCompatButton login,
            @NonNull RecyclerView recyclerview) {
        this.rootView = rootView;
        this.banner = banner;
        this.layoutBar = layoutBar;
        this.login = login;
        this.recyclerview = recyclerview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopCounterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater itself never attaches, so the returned root stays the layout's
        // LinearLayout; attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_shop_counter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopCounterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked first, so a missing banner is reported even if later IDs are absent too.
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.layout_bar;
            View layoutBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutBar == null) {
                break missingId;
            }
            // A view missing inside the included bar throws from LayoutBarBinding.bind, before
            // login and recyclerview are looked up.
            LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

            id = R.id.login;
            AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new FragmentShopCounterBinding((LinearLayout) rootView, banner, binding_layoutBar, login,
                    recyclerview);
        }
        // On a failed lookup, the numeric id is resolved to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
