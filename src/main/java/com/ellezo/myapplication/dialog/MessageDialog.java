/*
 * Shows one text message in a dialog that closes when the text is tapped. The message comes from
 * the constructor, is written to the saved state and read back in onCreate, so a dialog rebuilt by
 * the system still has its text. onViewCreated puts the message on screen and wires the tap.
 */
package com.ellezo.myapplication.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ellezo.myapplication.databinding.DialogMessageBinding;

/**
 * 消息提示框：显示一行文字，点击文字或对话框外关闭
 */
public class MessageDialog extends AppCompatDialogFragment {
    private DialogMessageBinding binding;
    /**
     * Kept across recreation under the key "msg"; a null message shows as empty text.
     */
    private String msg;

    public MessageDialog() {
    }

    public MessageDialog(String msg) {
        this.msg = msg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a rebuilt fragment gets saved state; a fresh one keeps the constructor's message.
        if (savedInstanceState != null) {
            msg = savedInstanceState.getString("msg");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("msg", msg);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogMessageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // binding is non-null here because onCreateView ran just before.
        binding.msg.setText(msg);
        binding.msg.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    // 先移除已存在的实例再显示，异常（如状态已保存后显示）只记录不抛出
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            Log.e("DialogFragment", "show", e);
        }
    }
}
