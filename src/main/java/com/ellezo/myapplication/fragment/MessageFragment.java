/*
 * Shows a read-only message page whose title and body come from the "title" and "msg" arguments;
 * the back button finishes the activity.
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
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.databinding.FragmentMessageBinding;
import com.ellezo.myapplication.statusbar.StatusBarTool;

public class MessageFragment extends BaseFragment {
    private FragmentMessageBinding binding;
    private Intent intent;
    private Bundle bundle;
    private static final String TAG = "版本功能";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMessageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // 设置状态栏的内边距，使其适应沉浸式主题
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);

        // 设置标题栏的返回按钮事件，点击后结束当前页面
        binding.layoutBar.back.setOnClickListener(v -> requireActivity().finish());

        // 初始化 Intent 和 Bundle 对象
        intent = new Intent(requireActivity(), GotoActivity.class);
        // The arguments are read once here; the page keeps no other state.
        bundle = getArguments();

        // 设置标题栏的标题和页面内容
        binding.layoutBar.title.setText(bundle.getString("title"));
        // The body is plain text from the "msg" argument, shown as given.
        binding.msg.setText(bundle.getString("msg"));
    }



    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
