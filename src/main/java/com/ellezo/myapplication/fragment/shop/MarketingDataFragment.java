/*
 * Sets up the marketing data screen. After the view is created, it pads the root below the status
 * bar, makes the back button close the host activity, and takes the toolbar title from the "title"
 * argument.
 */
package com.ellezo.myapplication.fragment.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.databinding.FragmentMarketingDataBinding;
import com.ellezo.myapplication.statusbar.StatusBarTool;

/**
 * 营销数据
 */
public class MarketingDataFragment extends BaseFragment {
    private FragmentMarketingDataBinding binding;
    private Bundle bundle;
    private Intent intent;
    private static final String TAG = "营销数据";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = FragmentMarketingDataBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        binding.layoutBar.back.setOnClickListener(v -> requireActivity().finish());
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        // A null arguments bundle throws here, and a missing "title" key leaves the title empty.
        binding.layoutBar.title.setText(bundle.getString("title"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
