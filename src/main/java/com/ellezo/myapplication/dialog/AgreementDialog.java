/*
 * Shows a bottom sheet whose WebView loads the string handed to setContents as a URL. The caller
 * sets the contents before showing the sheet. onSaveInstanceState stores the contents, and
 * onCreate reads them back only when none were set, so a sheet the system rebuilds still knows
 * what to load. onStart then stretches the sheet to full height with no dimming and, once layout
 * is done, sets the collapsed peek height from the measured view.
 */
package com.ellezo.myapplication.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ellezo.myapplication.R;
import com.ellezo.myapplication.databinding.DialogAgreementBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务协议弹出框
 */
public class AgreementDialog extends BottomSheetDialogFragment {
    private DialogAgreementBinding binding;
    private static final String TAG = "服务协议";
    private List<Fragment> list = new ArrayList<>();
    private BottomSheetBehavior mBottomSheetBehavior;
    /**
     * Passed straight to WebView.loadUrl in onViewCreated, so it needs to be set before the view
     * is created.
     */
    private String contents;
    private static final String KEY_CONTENTS = "agreement_contents";

    public AgreementDialog() {
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CONTENTS, contents);
    }
    public void setContents(String contents) {
        this.contents = contents;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A value set through setContents takes precedence over the saved copy. The saved one only
        // fills in when the system recreates the fragment with null contents.
        if (savedInstanceState != null && contents == null) {
            contents = savedInstanceState.getString(KEY_CONTENTS);
        }
        int style = R.style.BottomSheetDialogBg;
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, style);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = DialogAgreementBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.e(TAG,contents);
        binding.webView.loadUrl(contents);
    }

    @Override
    public void onStart() {
        super.onStart();

        final Dialog dialog = getDialog();
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        //背景颜色及透明度
        wl.dimAmount = 0f;
        // A dimAmount of 0 leaves the screen behind the sheet undimmed. The changed attributes
        // take effect only once they are written back to the window.
        dialog.getWindow().setAttributes(wl);

        //设置弹窗的高度
        if (dialog != null) {
            View sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            ViewGroup.LayoutParams layoutParams = sheet.getLayoutParams();
            // Making the Material sheet container match its parent lets the sheet expand to the
            // full screen height.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        //设置mBottomSheetBehavior.setPeekHeight 弹出的底部表的高度
        final View view = getView();
        // Posted so it runs after layout, when the measured height is known and the content view's
        // parent is the sheet container that carries the BottomSheetBehavior.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            mBottomSheetBehavior = (BottomSheetBehavior) behavior;
            // The collapsed height is 68.2% of the measured view, truncated to an int; a 1000 px
            // view gets a 682 px peek.
            mBottomSheetBehavior.setPeekHeight((int) (view.getMeasuredHeight() * 0.682));
        });
    }
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            // Queues a removal of this fragment before showing it again under the tag. Any
            // exception from the transaction or from show is printed and logged instead of
            // rethrown, so the caller never sees a failure.
            ft.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
    }
}
