/*
 * Shows a centred message box with a title, a message and two buttons, and reports taps through
 * Monitor callbacks. The text and callbacks arrive only through the constructors, so a dialog
 * rebuilt through the no-argument constructor has all of them null. The back key and outside
 * touches are turned off, leaving the buttons as the only way to close it.
 */
package com.ellezo.myapplication.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ellezo.myapplication.Monitor;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.databinding.DialogHintBinding;

public class HintDialog extends AppCompatDialogFragment {
    private static final String TAG = "默认提示框";
    private DialogHintBinding binding;
    private String title;
    private String msg;
    private Monitor confirm;
    private Monitor diss;

    public HintDialog() {
    }

    public HintDialog(String title, String msg, Monitor confirm) {
        this.title = title;
        this.msg = msg;
        this.confirm = confirm;
    }

    public HintDialog(String title, String msg, Monitor confirm, Monitor diss) {
        this.title = title;
        this.msg = msg;
        this.confirm = confirm;
        this.diss = diss;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DialogHintBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Centres the window and sets its width to 76.5% of the display width in pixels, replacing the
     * MATCH_PARENT set first; for example, 1080 px gives 826.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.lucency)));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().setCancelable(false);//返回键不关闭对话框
        getDialog().setCanceledOnTouchOutside(false);//点击 非对话框区域不关闭对话框


        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            //设置宽度
            double width = dm.widthPixels * 0.765;
            dialog.getWindow().setLayout((int) width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.title.setText(title);
        binding.msg.setText(msg);

        // The dismiss button closes the dialog first, then runs diss if one was given.
        binding.diss.setOnClickListener(v -> {
            dismiss();
            if (diss != null) {
                diss.call();
            }
        });
        // Confirm runs its callback before closing; when confirm is null the tap does nothing, and
        // the dialog stays open.
        binding.confirm.setOnClickListener(v -> {
            if (confirm != null) {
                confirm.call();
                dismiss();
            }


        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding along with the view, so the views are not held after they are
        // destroyed.
        binding = null;
    }

    // 先移除已存在的实例再显示，异常只记录不抛出
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DialogFragment", "show", e.fillInStackTrace());

        }
    }
}
