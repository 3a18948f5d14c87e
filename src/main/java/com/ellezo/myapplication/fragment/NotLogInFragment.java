/*
 * Shows the logged-out view of the "my" page, padded below the status bar. Its login button opens
 * LoadingActivity with a nested bundle flag, then closes the host activity.
 */
package com.ellezo.myapplication.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.LoadingActivity;
import com.ellezo.myapplication.databinding.FragmentNotLogInBinding;
import com.ellezo.myapplication.statusbar.StatusBarTool;

public class NotLogInFragment extends BaseFragment {
    private FragmentNotLogInBinding binding;
    private Intent intent;
    private Bundle bundle;
    private static final String TAG = "未登录—我的";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNotLogInBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The intent is built once per view creation and reused by every login click. Each click
        // replaces the extra stored under "Bundle".
        intent = new Intent(requireActivity(), LoadingActivity.class);
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.login.setOnClickListener(view1 -> {
            // A fresh Bundle is made on each click, so the "isLogo" flag is the only entry
            // LoadingActivity receives under the "Bundle" extra.
            bundle = new Bundle();
            bundle.putBoolean("isLogo", true);
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
            // The host activity is finished right after the start, so pressing back from
            // LoadingActivity does not return to this page.
            requireActivity().finish();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
