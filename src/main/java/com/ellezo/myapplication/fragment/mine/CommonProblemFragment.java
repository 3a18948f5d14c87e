/*
 * Sets up the common-problems screen's title bar. The back button finishes the hosting activity,
 * the root gets top padding equal to the status-bar height, and the title shows TAG.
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
import com.ellezo.myapplication.databinding.FragmentCommonProblemBinding;
import com.ellezo.myapplication.statusbar.StatusBarTool;

public class CommonProblemFragment extends BaseFragment {
    /**
     * Shown as the title-bar text.
     */
    private static final String TAG = "常见问题";

    private Intent intent;

    private Bundle bundle;

    private FragmentCommonProblemBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCommonProblemBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        binding.layoutBar.back.setOnClickListener(v -> {
            requireActivity().finish();
        });
        // Padding by the status-bar height keeps the title bar clear of the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.title.setText(TAG);

    }

    @Override
    public void onDestroyView() {
        // Only delegates to the base class; no extra teardown is done here.
        super.onDestroyView();
    }
}
