/*
 * Shows a shop's round avatar and name in a dialog built from DialogMerchantInformationBinding.
 * The shop comes in through the constructor and is read only in onViewCreated, after onCreateView
 * has set binding. onActivityCreated then pins the window to the bottom at full width. The binding
 * lives from onCreateView to onDestroyView, and show replaces any earlier showing of the same
 * instance.
 */
package com.ellezo.myapplication.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ellezo.myapplication.data.BusinessById;
import com.ellezo.myapplication.databinding.DialogMerchantInformationBinding;

/**
 * 商家信息：店铺头像和名称
 */
public class MerchantInformationDialog extends AppCompatDialogFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the dialog holds no views after they
     * are gone; use it only between those two calls.
     */
    private DialogMerchantInformationBinding binding;
    private BusinessById business;

    /**
     * Lets the system recreate the fragment; an instance made this way has no shop.
     */
    public MerchantInformationDialog() {
    }

    public MerchantInformationDialog(BusinessById business) {
        this.business = business;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system after its process was restored, the dialog no longer has the shop
        // that its screen handed in, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogMerchantInformationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog and its window exist by now, so the size can be set here; full width, wrapped
        // height and bottom gravity make the content sit along the screen's bottom edge.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // CircleCrop makes Glide draw the image as a circle; tying the request to this fragment
        // lets Glide stop the load when the fragment goes away.
        Glide.with(this)
                .load(business.getImage())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(binding.icon);
        binding.name.setText(business.getBusinessName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Both transactions are queued in order, so an already added instance is removed
            // before show adds it again; without the removal a second show of the same instance
            // throws.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            Log.e("DialogFragment", "show", e);
        }
    }
}
