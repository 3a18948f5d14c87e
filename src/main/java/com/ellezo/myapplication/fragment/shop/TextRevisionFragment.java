/*
 * Lets the user edit one text value passed in through the fragment arguments and returns the
 * trimmed result to the calling activity. onViewCreated reads the "title", "content" and "hint"
 * arguments to fill the toolbar title, the input field and its hint. The confirm button puts the
 * text into a result Intent under "content", sets RESULT_OK and finishes the activity, while an
 * empty entry shows a MessageDialog instead.
 */
package com.ellezo.myapplication.fragment.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.databinding.FragmentTextRevisionBinding;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.statusbar.StatusBarTool;

public class TextRevisionFragment extends BaseFragment {
    private final static String TAG = "文本修改";


    private FragmentTextRevisionBinding binding;

    /**
     * Result Intent built once in onViewCreated and only filled and returned when the confirm
     * button accepts the input.
     */
    private Intent intent;

    private Bundle bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTextRevisionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        String title = bundle.getString("title");

        String content = bundle.getString("content");
        String hint = bundle.getString("hint");

        // The keyboard switches to a phone layout only when the title argument equals this exact
        // title string; any other title gets plain text input.
        if (bundle.getString("title").equals("联系人电话")) {
            //电话号码输入
            binding.nameTv.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            binding.nameTv.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        // Top padding equal to the status bar height keeps the toolbar from sitting under the
        // status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);

        binding.layoutBar.back.setOnClickListener(view1 -> {
            requireActivity().finish();
        });
        binding.layoutBar.title.setText(bundle.getString("title"));
        binding.nameTv.setText(bundle.getString("content"));
        binding.nameTv.setHint(bundle.getString("hint"));
        binding.delete.setOnClickListener(view1 -> {
            binding.nameTv.setText("");
        });
        binding.login.setOnClickListener(view1 -> {
            // Whitespace-only input counts as empty: "   " trims to "", so the dialog is shown and
            // no result is returned.
            if (!TextUtils.isEmpty(binding.nameTv.getText().toString().trim())) {
                // Writing the trimmed text back into the field before reading it again means the
                // returned extra has no outer spaces, e.g. " abc " is returned as "abc".
                binding.nameTv.setText(binding.nameTv.getText().toString().trim());
                intent.putExtra("content", binding.nameTv.getText().toString());
                requireActivity().setResult(Activity.RESULT_OK, intent);
                requireActivity().finish();
            } else {
                new MessageDialog("带输入项不能为空！").show(getChildFragmentManager(), MessageDialog.class.getName());
            }
        });
    }
}
