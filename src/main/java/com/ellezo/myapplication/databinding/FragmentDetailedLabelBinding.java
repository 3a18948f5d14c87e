/*
 * Binds the fragment_detailed_label layout, whose root is a LinearLayout, to typed fields. These
 * are two edit texts, an image view, a button, two linear layouts, three radio buttons and one
 * included bar layout. inflate produces the view tree and passes it to bind, which resolves ten
 * ids in a fixed order. bind fails on the first id it cannot find and otherwise hands all
 * references to the private constructor.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class FragmentDetailedLabelBinding implements ViewBinding {
    /**
     * Top of the inflated tree, returned by getRoot as a LinearLayout.
     */
    private final LinearLayout rootView;

    public final AppCompatEditText commodityPrices;

    public final AppCompatImageView delete;

    public final LayoutBarBinding layoutBar;

    public final AppCompatButton login;

    public final LinearLayout name;

    public final AppCompatEditText nameTv;

    /**
     * The three radio buttons are held individually; this binding keeps no group object that would
     * tie them together.
     */
    public final RadioButton rgJia;

    public final RadioButton rgJian;

    public final RadioButton rgWu;

    public final LinearLayout variation;

    private FragmentDetailedLabelBinding(LinearLayout rootView, AppCompatEditText commodityPrices,
            AppCompatImageView delete, LayoutBarBinding layoutBar, AppCompatButton login,
            LinearLayout name, AppCompatEditText nameTv, RadioButton rgJia, RadioButton rgJian,
            RadioButton rgWu, LinearLayout variation) {
        this.rootView = rootView;
        this.commodityPrices = commodityPrices;
        this.delete = delete;
        this.layoutBar = layoutBar;
        this.login = login;
        this.name = name;
        this.nameTv = nameTv;
        this.rgJia = rgJia;
        this.rgJian = rgJian;
        this.rgWu = rgWu;
        this.variation = variation;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so nothing is attached and no parent layout params are applied.
     */
    public static FragmentDetailedLabelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDetailedLabelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here, so inflate returns the layout's root instead of the parent.
        // The addView call then attaches it when requested, and throws NullPointerException if
        // attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.fragment_detailed_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDetailedLabelBinding bind(View rootView) {
        int id;
        // Set before each lookup so that a failed check leaves it naming the missing view. For
        // example, a layout lacking rg_jian, but with every earlier id present, is reported as
        // rg_jian.
        missingId: {
            id = R.id.commodity_prices;
            AppCompatEditText commodityPrices = ViewBindings.findChildViewById(rootView, id);
            if (commodityPrices == null) {
                break missingId;
            }

            id = R.id.delete;
            AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.layout_bar;
            // The bar include is checked for null as a plain View before LayoutBarBinding.bind is
            // given it.
            View layoutBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutBar == null) {
                break missingId;
            }
            LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

            id = R.id.login;
            AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.name;
            LinearLayout name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.name_tv;
            AppCompatEditText nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.rg_jia;
            RadioButton rgJia = ViewBindings.findChildViewById(rootView, id);
            if (rgJia == null) {
                break missingId;
            }

            id = R.id.rg_jian;
            RadioButton rgJian = ViewBindings.findChildViewById(rootView, id);
            if (rgJian == null) {
                break missingId;
            }

            id = R.id.rg_wu;
            RadioButton rgWu = ViewBindings.findChildViewById(rootView, id);
            if (rgWu == null) {
                break missingId;
            }

            id = R.id.variation;
            LinearLayout variation = ViewBindings.findChildViewById(rootView, id);
            if (variation == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed. The root must be a LinearLayout, or the
            // cast throws ClassCastException.
            return new FragmentDetailedLabelBinding((LinearLayout) rootView, commodityPrices, delete, binding_layoutBar, login, name, nameTv, rgJia, rgJian, rgWu, variation);
        }
        // Reached only through a break. Converts the id held at that moment into its resource name
        // and throws with it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
