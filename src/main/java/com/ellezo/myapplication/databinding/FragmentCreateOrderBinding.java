/*
 * Exposes each required view of the fragment_create_order layout as a public final field. That
 * includes a RecyclerView, two check boxes with their rows, several text views, a button and two
 * included layouts. Control flows from either inflate overload into bind, which looks up the
 * seventeen ids in a fixed order and stops at the first one that is absent. The included layouts
 * become nested LayoutBarBinding and LayoutLoadingPBinding objects. The private constructor runs
 * only after every lookup has succeeded, so none of the directly looked-up view fields is ever
 * null.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class FragmentCreateOrderBinding implements ViewBinding {
    /**
     * Top of the inflated tree. It is private and reachable only through getRoot, which returns it
     * typed as FrameLayout.
     */
    private final FrameLayout rootView;

    public final AppCompatTextView address;

    public final AppCompatTextView amend;

    public final CheckBox cbWeiXin;

    public final CheckBox cbZhiFuBao;

    public final AppCompatButton confirm;

    public final AppCompatTextView decimalsNumber;

    public final AppCompatTextView deliveryCost;

    public final LayoutBarBinding layoutBar;

    /**
     * Looked up under the layout_loading id but typed as LayoutLoadingPBinding, the same type
     * FragmentCorporateIdentityCardBinding stores under layout_loading_p.
     */
    public final LayoutLoadingPBinding layoutLoading;

    public final LinearLayout ll1;

    public final LinearLayout llNotes;

    public final AppCompatTextView nameIphone;

    public final AppCompatTextView notes;

    /**
     * Only the RecyclerView reference is handed over; this class sets no adapter or layout manager
     * on it.
     */
    public final RecyclerView rv;

    public final LinearLayout weiXin;

    public final AppCompatTextView wholeNumber;

    public final LinearLayout zhiFuBao;

    /**
     * Private so that instances come only from bind, after every argument has been checked for
     * null. It stores each reference and does no other work.
     */
    private FragmentCreateOrderBinding(FrameLayout rootView, AppCompatTextView address,
            AppCompatTextView amend, CheckBox cbWeiXin, CheckBox cbZhiFuBao,
            AppCompatButton confirm, AppCompatTextView decimalsNumber,
            AppCompatTextView deliveryCost, LayoutBarBinding layoutBar,
            LayoutLoadingPBinding layoutLoading, LinearLayout ll1, LinearLayout llNotes,
            AppCompatTextView nameIphone, AppCompatTextView notes, RecyclerView rv,
            LinearLayout weiXin, AppCompatTextView wholeNumber, LinearLayout zhiFuBao) {
        this.rootView = rootView;
        this.address = address;
        this.amend = amend;
        this.cbWeiXin = cbWeiXin;
        this.cbZhiFuBao = cbZhiFuBao;
        this.confirm = confirm;
        this.decimalsNumber = decimalsNumber;
        this.deliveryCost = deliveryCost;
        this.layoutBar = layoutBar;
        this.layoutLoading = layoutLoading;
        this.ll1 = ll1;
        this.llNotes = llNotes;
        this.nameIphone = nameIphone;
        this.notes = notes;
        this.rv = rv;
        this.weiXin = weiXin;
        this.wholeNumber = wholeNumber;
        this.zhiFuBao = zhiFuBao;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand that passes a null parent and false, so the view is neither attached nor given
     * parent layout params.
     */
    public static FragmentCreateOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCreateOrderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false on purpose, so the returned View is the layout root and not
        // the parent. The manual addView then attaches it when asked. A true flag with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_create_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCreateOrderBinding bind(View rootView) {
        // Updated before every lookup so that, on failure, it names the missing view. For example,
        // if address and amend resolve but cb_wei_xin does not, id still holds cb_wei_xin when the
        // break fires, and that name goes into the message.
        int id;
        missingId: {
            id = R.id.address;
            AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.amend;
            AppCompatTextView amend = ViewBindings.findChildViewById(rootView, id);
            if (amend == null) {
                break missingId;
            }

            id = R.id.cb_wei_xin;
            CheckBox cbWeiXin = ViewBindings.findChildViewById(rootView, id);
            if (cbWeiXin == null) {
                break missingId;
            }

            id = R.id.cb_zhi_fu_bao;
            CheckBox cbZhiFuBao = ViewBindings.findChildViewById(rootView, id);
            if (cbZhiFuBao == null) {
                break missingId;
            }

            id = R.id.confirm;
            AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.decimals_number;
            AppCompatTextView decimalsNumber = ViewBindings.findChildViewById(rootView, id);
            if (decimalsNumber == null) {
                break missingId;
            }

            id = R.id.delivery_cost;
            AppCompatTextView deliveryCost = ViewBindings.findChildViewById(rootView, id);
            if (deliveryCost == null) {
                break missingId;
            }

            id = R.id.layout_bar;
            // Included layouts are found as plain Views first, so the null check applies before
            // the nested bind call runs.
            View layoutBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutBar == null) {
                break missingId;
            }
            LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

            id = R.id.layout_loading;
            View layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }
            LayoutLoadingPBinding binding_layoutLoading = LayoutLoadingPBinding.bind(layoutLoading);

            id = R.id.ll_1;
            LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.ll_notes;
            LinearLayout llNotes = ViewBindings.findChildViewById(rootView, id);
            if (llNotes == null) {
                break missingId;
            }

            id = R.id.name_iphone;
            AppCompatTextView nameIphone = ViewBindings.findChildViewById(rootView, id);
            if (nameIphone == null) {
                break missingId;
            }

            id = R.id.notes;
            AppCompatTextView notes = ViewBindings.findChildViewById(rootView, id);
            if (notes == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.wei_xin;
            LinearLayout weiXin = ViewBindings.findChildViewById(rootView, id);
            if (weiXin == null) {
                break missingId;
            }

            id = R.id.whole_number;
            AppCompatTextView wholeNumber = ViewBindings.findChildViewById(rootView, id);
            if (wholeNumber == null) {
                break missingId;
            }

            id = R.id.zhi_fu_bao;
            LinearLayout zhiFuBao = ViewBindings.findChildViewById(rootView, id);
            if (zhiFuBao == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeed. The cast requires the inflated
            // root to be a FrameLayout, otherwise a ClassCastException is thrown here.
            return new FragmentCreateOrderBinding((FrameLayout) rootView, address, amend, cbWeiXin, cbZhiFuBao, confirm, decimalsNumber, deliveryCost, binding_layoutBar, binding_layoutLoading, ll1, llNotes, nameIphone, notes, rv, weiXin, wholeNumber, zhiFuBao);
        }
        // Reached only by breaking out of the labeled block. getResourceName turns the numeric id
        // into a readable name, and the missing view is reported as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
