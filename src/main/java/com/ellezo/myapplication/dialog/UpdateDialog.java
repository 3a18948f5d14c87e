/*
 * Shows an update prompt as a dialog that a tap outside does not close, with a version string and
 * a description taken from setContent. Its two buttons forward to the Monitor callbacks given to
 * the constructor. The confirm callback runs only on the first tap; later taps show a toast
 * pointing to the notification bar. The view binding exists from onCreateView until onDestroyView,
 * and show removes this instance from the manager before showing it again.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ellezo.myapplication.Monitor;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.databinding.DialogUpdateBinding;

public class UpdateDialog extends AppCompatDialogFragment {
    private DialogUpdateBinding binding;
    private static final String TAG = "版本更新";
    /**
     * Callbacks for the dismiss and confirm buttons; when either is null, its button does nothing.
     */
    private Monitor diss;
    private Monitor confirm;
    private String content = "版本更新";
    private String versionCode = "版本更新";
    /**
     * True until the confirm callback has run once. It is kept only in this instance and is not
     * written to any saved state.
     */
    private boolean isDownload = true;

    /**
     * Call before the dialog is shown: content and versionCode are copied into the view only once,
     * in onViewCreated.
     */
    public void setContent(String content,String code) {

        this.content = content;
        this.versionCode = code;
    }

    /**
     * The framework rebuilds fragments through this constructor, and it leaves both callbacks
     * null, so a rebuilt dialog has buttons that do nothing.
     */
    public UpdateDialog() {
    }

    public UpdateDialog(Monitor diss, Monitor confirm){
        this.diss = diss;
        this.confirm = confirm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogUpdateBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window is set up only once the activity exists. This width of MATCH_PARENT is
        // replaced by the WRAP_CONTENT layout set near the end of the method, so the window wraps
        // its content in both directions.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);//设置gravity
//        去除黑色边框
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.lucency)));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击外面不消失
        getDialog().setCanceledOnTouchOutside(false);
        final Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        binding.diss.setOnClickListener(v ->{
            if (diss != null){
                diss.call();
            }
        });
        binding.confirm.setOnClickListener(v -> {
            if (confirm != null){
                // The button text changes before the callback runs, and the flag drops after it,
                // so from the second tap on the else branch shows only the toast.
                if (isDownload){
                    binding.confirm.setText("正在下载中");
                    confirm.call();
                    isDownload = false;
                }else {
                    Toast.makeText(getContext(),"通知栏查看进度！",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // These fields are read once, here, so setContent has no effect on the view after this
        // point.
        binding.versionCode.setText(versionCode);
        binding.content.setText(content);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removing this instance first stops show from adding a fragment that is already
            // attached to the manager. Any exception is caught and logged, so the caller gets no
            // signal when the dialog fails to appear.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DialogFragment", "show", e.fillInStackTrace());
        }
    }


}
