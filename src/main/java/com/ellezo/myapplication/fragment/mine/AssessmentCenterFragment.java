/*
 * Shows a screen whose bar title comes from the "title" argument, with back closing the hosting
 * activity. Beyond that it only inflates its layout and pads it below the status bar.
 */
package com.ellezo.myapplication.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.databinding.FragmentAssessmentCenterBinding;
import com.ellezo.myapplication.statusbar.StatusBarTool;

/**
 * 评价中心
 */
public class AssessmentCenterFragment extends BaseFragment {
    private static final String TAG = "评价中心";
    private FragmentAssessmentCenterBinding binding;
    private Intent intent;
    private Bundle bundle;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAssessmentCenterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        intent = new Intent(requireActivity(), GotoActivity.class);
        // The arguments must be present, because the title is read from them without a check.
        bundle = getArguments();
        binding.layoutBar.back.setOnClickListener(v -> {
            requireActivity().finish();
        });
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.title.setText(bundle.getString("title"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
