/*
 * Edits one piece of multi-line text and returns it to the caller. The title, current text and
 * hint come from the arguments. The submit button returns the text under "content" with RESULT_OK
 * and refuses empty input with a message. A counter below the field shows the length against 100.
 */
package com.ellezo.myapplication.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.databinding.FragmentMultiLineTextBinding;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.statusbar.StatusBarTool;

public class MultiLineTextFragment extends BaseFragment {
    private FragmentMultiLineTextBinding binding;
    private Intent intent;
    private Bundle bundle;
    private static final String TAG = "多行文本修改";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMultiLineTextBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // 初始化 Intent 和 Bundle 对象
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();

        // 从 Bundle 中获取传递过来的参数
        String title = bundle.getString("title");
        String content = bundle.getString("content");
        String hint = bundle.getString("hint");

        // 设置状态栏的内边距，使其适应沉浸式主题
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);

        // 设置标题栏的返回按钮事件，点击后结束当前页面
        binding.layoutBar.back.setOnClickListener(v -> requireActivity().finish());

        // 设置标题栏中的标题
        binding.layoutBar.title.setText(bundle.getString("title"));

        // 设置标题栏中的保存按钮
        binding.layoutBar.preserve.setText("保存");
        // The toolbar save button is configured but hidden; saving goes through binding.login
        // instead.
        binding.layoutBar.preserve.setVisibility(View.GONE);
        binding.layoutBar.preserve.setTextColor(Color.parseColor("#FF5700"));

        // 设置多行文本输入框的内容和提示信息
        binding.productProfile.setText(bundle.getString("content"));
        binding.productProfile.setHint(bundle.getString("hint"));

        // 设置保存按钮的点击事件，将输入框的内容传递回上一页面并结束当前页面
        binding.login.setOnClickListener(v -> {
            // Whitespace-only text counts as non-empty, since TextUtils.isEmpty checks only the
            // length.
            if (!TextUtils.isEmpty(binding.productProfile.getText())) {
                // The GotoActivity intent built above serves only to carry the "content" extra
                // back as the result.
                intent.putExtra("content", binding.productProfile.getText().toString());
                requireActivity().setResult(Activity.RESULT_OK, intent);
                requireActivity().finish();
            } else {
                // 如果输入框为空，显示提示对话框
                new MessageDialog("带输入项不能为空！").show(getChildFragmentManager(), MessageDialog.class.getName());
            }
        });

        // 监听多行文本输入框的文本变化，更新输入字符数的显示
        binding.productProfile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence)) {
                    // The counter updates only while the length is at most 100. Typing past that
                    // leaves the last value, for example the 101st character keeps "100/100".
                    if (charSequence.toString().length() <= 100) {
                        binding.number.setText((TextUtils.isEmpty(charSequence) ? 0 : charSequence.toString().length()) + "/100");
                    }
                } else {
                    binding.number.setText("0/100");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // 初始化时更新多行文本输入框的字符数显示
        if (!TextUtils.isEmpty(binding.productProfile.getText())) {
            if (binding.productProfile.getText().toString().length() <= 100) {
                binding.number.setText((!TextUtils.isEmpty(binding.productProfile.getText()) ? binding.productProfile.getText().toString().length() : 0) + "/100");
            }
        } else {
            binding.number.setText("0/100");
        }
    }
}
