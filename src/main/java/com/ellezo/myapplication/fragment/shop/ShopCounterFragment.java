/*
 * Shows the shop counter settings page with only a status-bar-padded header, a back button that
 * finishes the activity, and a title.
 */
package com.ellezo.myapplication.fragment.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.databinding.FragmentShopCounterBinding;
import com.ellezo.myapplication.statusbar.StatusBarTool;

public class ShopCounterFragment extends BaseFragment {
    /**
     * Also used as the page title text.
     */
    private static final String TAG = "商铺货柜设置";
    private FragmentShopCounterBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentShopCounterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Pads the root by the status bar height so the header sits below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.back.setOnClickListener(view1 -> requireActivity().finish());
        binding.layoutBar.title.setText(TAG);
    }
}
