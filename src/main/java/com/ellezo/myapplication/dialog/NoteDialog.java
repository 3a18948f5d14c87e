/*
 * Message dialog in which a tap on the root view first dismisses and then runs the given monitor;
 * showing the message and saving it come from MessageDialog.
 */
package com.ellezo.myapplication.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellezo.myapplication.Monitor;

/**
 * 新消息提醒：点击文字后关闭并执行 monitor；点击对话框外只关闭
 */
public class NoteDialog extends MessageDialog {
    /**
     * Not written to the saved state, so only the constructor sets it.
     */
    private Monitor monitor;

    public NoteDialog(String msg, Monitor monitor) {
        super(msg);
        this.monitor = monitor;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view is the message text itself.
        view.setOnClickListener(v -> {
            dismiss();
            monitor.call();
        });
    }
}
