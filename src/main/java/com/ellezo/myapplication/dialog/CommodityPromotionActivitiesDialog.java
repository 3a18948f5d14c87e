/*
 * Shows a promotion image in a transparent, centred, wrap-content dialog and calls the monitor
 * when its content is tapped. The back key does not close it, but a touch outside does. show drops
 * any earlier transaction entry for this fragment first and logs failures instead of throwing.
 */
package com.ellezo.myapplication.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.ellezo.myapplication.Monitor;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.AppPromotionByDate;
import com.ellezo.myapplication.databinding.DialogCommodityPromotionActivitiesBinding;

public class CommodityPromotionActivitiesDialog extends AppCompatDialogFragment {
    private static final String TAG = "多马商城_促销";

    private DialogCommodityPromotionActivitiesBinding binding;
    private AppPromotionByDate date;
    private Monitor monitor;

    public CommodityPromotionActivitiesDialog() {
    }

    public CommodityPromotionActivitiesDialog(AppPromotionByDate date, Monitor monitor) {
        this.date = date;
        this.monitor = monitor;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogCommodityPromotionActivitiesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // date is null when the no-argument constructor was used; then no image is loaded and no
        // click is wired.
        if (date != null) {
            Glide.with(requireActivity())
                    .load(date.getActivityImg())
                    .error(R.mipmap.icon_touxiang)
                    .into(binding.img);
            binding.getRoot().setOnClickListener(v -> {
                monitor.call();
            });
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Window settings are applied here because the dialog and its window exist by this point.
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);//设置对话框位置
        //设置出入动画
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.lucency)));
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //返回键不能取消对话框
        getDialog().setCancelable(false);
        //点击空白处可取消对话框
        getDialog().setCanceledOnTouchOutside(true);
        // Returning true for the back key consumes both its down and up events, which backs up
        // setCancelable(false).
        getDialog().setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

        // Sets the wrap-content layout a second time through the dialog reference.
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Any exception from the remove or the show is logged and not rethrown.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DialogFragment", "show", e.fillInStackTrace());
        }
    }
}
