/*
 * Shows a QR code for the app URL and an activation code the user can copy. The QR bitmap is built
 * locally and loaded into the image view through Glide. The code comes from a server call. If that
 * call fails, the user's promotion code is shown instead. The pending call is kept so it can be
 * cancelled when the view goes away.
 */
package com.ellezo.myapplication.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.databinding.FragmentSharingApplicationBinding;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.NetWorkFormat;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.CopyLinkTextHelper;
import com.ellezo.myapplication.uitls.QrCodeUtils;

import retrofit2.Call;
import retrofit2.Response;

public class SharingApplicationFragment extends BaseFragment {

    private static final String TAG = "应用分享";
    private FragmentSharingApplicationBinding binding;
    /**
     * Kept so onDestroyView can cancel a request that is still in flight.
     */
    private Call<BaseData<String>> call;
    /**
     * Null until the request returns or fails, so a tap before then copies null.
     */
    private String code;
    private Intent intent;
    private Bundle bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSharingApplicationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {

        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.back.setOnClickListener(v -> {
            requireActivity().finish();
        });

        binding.layoutBar.title.setText("应用分享");

        String url = App.getApp().url;
        Log.e(TAG, "------------" + url);
        // Encodes the URL as a 1000 by 1000 black-on-white bitmap, with the icon_logo_yj resource
        // and 0.25 passed along with it.
        Bitmap bitmap = QrCodeUtils.createQRCodeBitmap(url, 1000, 1000,
                "UTF-8", "H", "1", Color.BLACK, Color.WHITE,
                BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo_yj), 0.25f);

        Glide.with(requireActivity()).load(bitmap).into(binding.img);

        binding.activationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the current code, then confirms it with a message dialog.
                CopyLinkTextHelper.getInstance(requireActivity()).CopyText(code);
                new MessageDialog("文本已复制到剪切板~")
                        .show(getChildFragmentManager(),MessageDialog.class.getName());
            }
        });


        call = App.getApp().httpNetaddress.createActivationCode(App.HeaderMap);
        call.enqueue(new MyCallback<String>(getChildFragmentManager(), TAG) {
            @Override
            public void succeed(Response<BaseData<String>> response) {
                binding.layoutLoading.getRoot().setVisibility(View.GONE);
                // A null data field leaves the label and code unchanged, though the loading
                // overlay is already hidden.
                if (response.body().getData() != null) {
                    code = response.body().getData();
                    binding.activationCode.setText("激活码:" + code + "(点击复制)");
                }

            }

            @Override
            public void error(String error, NetWorkFormat netWorkFormat) {
                super.error(error, netWorkFormat);
                code = App.getApp().user.getPromotionCode();
                binding.activationCode.setText("激活码:" + App.getApp().user.getPromotionCode() + "(点击复制)");
                binding.layoutLoading.getRoot().setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (call != null) {
            call.cancel();
            call.clone();
        }
    }
}
