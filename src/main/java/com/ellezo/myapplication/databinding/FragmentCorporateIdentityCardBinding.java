/*
 * Binds the views of the fragment_corporate_identity_card layout to typed public fields so callers
 * can reach them without repeated lookups. Both inflate overloads end in bind. bind resolves each
 * required id in a fixed order and wraps the two included layouts in their own binding objects. It
 * then builds the instance through the private constructor, so inflate and bind are the only ways
 * to obtain one, and getRoot returns the LinearLayout at the top of the tree.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class FragmentCorporateIdentityCardBinding implements ViewBinding {
    /**
     * Top of the inflated tree, kept private and exposed only through getRoot, which narrows the
     * declared return type to LinearLayout.
     */
    private final LinearLayout rootView;

    public final CardView card1;

    public final CardView card2;

    public final ImageView icon;

    public final ImageView icon2;

    public final TextView jimdu;

    public final TextView jimdu2;

    /**
     * The included layouts are stored as nested binding objects, not as raw Views.
     */
    public final LayoutBarBinding layoutBar;

    public final LayoutLoadingPBinding layoutLoadingP;

    public final AppCompatButton login;

    public final AppCompatTextView nickName;

    private FragmentCorporateIdentityCardBinding(LinearLayout rootView, CardView card1, CardView card2,
            ImageView icon, ImageView icon2, TextView jimdu, TextView jimdu2, LayoutBarBinding layoutBar,
            LayoutLoadingPBinding layoutLoadingP, AppCompatButton login, AppCompatTextView nickName) {
        this.rootView = rootView;
        this.card1 = card1;
        this.card2 = card2;
        this.icon = icon;
        this.icon2 = icon2;
        this.jimdu = jimdu;
        this.jimdu2 = jimdu2;
        this.layoutBar = layoutBar;
        this.layoutLoadingP = layoutLoadingP;
        this.login = login;
        this.nickName = nickName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from any
     * container.
     */
    public static FragmentCorporateIdentityCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCorporateIdentityCardBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view by hand afterwards, so the
        // value passed to bind is the layout's own root rather than the parent. Passing
        // attachToParent true with a null parent fails with NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_corporate_identity_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCorporateIdentityCardBinding bind(View rootView) {
        // Holds the id being looked up at each step, so the code after the labeled block can
        // report exactly the one that failed. For example, if card_1 is found but card_2 is not,
        // the message names card_2 and no later id is checked.
        int id;
        missingId: {
            id = R.id.card_1;
            CardView card1 = ViewBindings.findChildViewById(rootView, id);
            if (card1 == null) {
                break missingId;
            }

            id = R.id.card_2;
            CardView card2 = ViewBindings.findChildViewById(rootView, id);
            if (card2 == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.icon_2;
            ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            id = R.id.jimdu;
            TextView jimdu = ViewBindings.findChildViewById(rootView, id);
            if (jimdu == null) {
                break missingId;
            }

            id = R.id.jimdu_2;
            TextView jimdu2 = ViewBindings.findChildViewById(rootView, id);
            if (jimdu2 == null) {
                break missingId;
            }

            id = R.id.layout_bar;
            // The include's root is fetched as a plain View and only then passed to
            // LayoutBarBinding.bind to obtain the nested binding.
            View layoutBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutBar == null) {
                break missingId;
            }
            LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

            id = R.id.layout_loading_p;
            View layoutLoadingP = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoadingP == null) {
                break missingId;
            }
            LayoutLoadingPBinding binding_layoutLoadingP = LayoutLoadingPBinding.bind(layoutLoadingP);

            id = R.id.login;
            AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.nick_name;
            AppCompatTextView nickName = ViewBindings.findChildViewById(rootView, id);
            if (nickName == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed. The cast assumes the root is a
            // LinearLayout and throws ClassCastException otherwise.
            return new FragmentCorporateIdentityCardBinding((LinearLayout) rootView, card1, card2, icon, icon2, jimdu, jimdu2, binding_layoutBar, binding_layoutLoadingP, login, nickName);
        }
        // Reached only through a break. Turns the numeric id into its resource name for the
        // message and signals the absence with an exception rather than returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
