/*
 * Shows a category grid of five columns, using an adapter supplied by ClassifyFragment, in a
 * dialog pinned to the top of the screen at a vertical offset. The window is non-touch-modal and
 * undimmed, so the screen behind stays visible and touches outside the dialog reach it. The close
 * button notifies the listener, if there is one, and then dismisses the dialog.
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
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ellezo.myapplication.R;
import com.ellezo.myapplication.databinding.DialogDaClassifyBinding;
import com.ellezo.myapplication.fragment.ClassifyFragment;

public class DaClassifyDialog extends AppCompatDialogFragment {
    private static final String TAG = "商品大类";
    private DialogDaClassifyBinding binding;
    /**
     * Pixel offset from the top. It is read only in onActivityCreated, so setY has to be called
     * before the window is set up to have any effect.
     */
    private int y = 300;
    private ClassifyFragment.DaClassifyAdapter daClassifyAdapter;
    private DaClassifyListener daClassifyListener;

    public void setY(int y) {
        this.y = y;
    }

    public DaClassifyDialog() {
    }

    public DaClassifyDialog(ClassifyFragment.DaClassifyAdapter adapter, DaClassifyListener daClassifyListener) {
        this.daClassifyListener = daClassifyListener;
        this.daClassifyAdapter = adapter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding=DialogDaClassifyBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.daClassify.setLayoutManager(new GridLayoutManager(requireActivity(), 5));
        // Without the adapter from the two-argument constructor, the grid is left without an
        // adapter.
        binding.daClassify.setAdapter(daClassifyAdapter);
        binding.close.setOnClickListener(v -> {
            // The listener is optional; dismissing happens either way.
            if (daClassifyListener != null) {
                daClassifyListener.call();
            }
            dismiss();
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogTheme);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        // Touches outside the dialog window pass to the windows behind it instead of being
        // consumed.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.setGravity(Gravity.TOP);//设置对话框位置
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.lucency)));

        WindowManager.LayoutParams windowParams = window.getAttributes();
        // A dim amount of 0 leaves the content behind undimmed; with top gravity, y moves the
        // window down from the top edge.
        windowParams.dimAmount = 0.0f;
        windowParams.y = y;
        window.setAttributes(windowParams);

        // 设置宽度适应屏幕宽度
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Full screen width, with height following the grid's content.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
            WindowManager.LayoutParams windowParams2 = dialog.getWindow().getAttributes();
            dialog.getWindow().setAttributes(windowParams2);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Drops any earlier transaction entry for this fragment before showing it; exceptions are
     * logged and not rethrown.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Notified when the close button is pressed, just before the dialog dismisses itself.
     */
    public interface DaClassifyListener {
        void call();
    }
}
