/*
 * Creates, edits or deletes one detail label within a label type. The arguments supply labelTypeId
 * and labelid, and a non-empty "content" argument switches to edit mode: it prefills the name and
 * price, selects a radio button from price and operate, and shows a delete button. Save checks the
 * input, maps the checked radio button to operate and price, serializes a GoodLabelBody with Gson,
 * AES-encrypts the JSON and posts it. When either the update or the delete call succeeds, the
 * fragment sets RESULT_OK and finishes the activity.
 */
package com.ellezo.myapplication.fragment.shop;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.GoodLabel;
import com.ellezo.myapplication.data.GoodLabelBody;
import com.ellezo.myapplication.databinding.FragmentDetailedLabelBinding;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.AESUitls;
import com.google.gson.Gson;

import retrofit2.Response;

public class DetailedLabelFragment extends BaseFragment {
    private static final String TAG = "规格明细";
    private FragmentDetailedLabelBinding binding;
    private Bundle bundle;
    private Intent intent;
    private String labelTypeId;
    private String labelid;
    private String operate;
    private String price;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentDetailedLabelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Used only as the result data passed back with RESULT_OK.
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        binding.layoutBar.back.setOnClickListener(v -> {
            requireActivity().finish();
        });
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.title.setText("规格明细");

        // New labels start with rgWu checked; edit mode may change this below.
        binding.rgWu.setChecked(true);
        labelTypeId = bundle.getString("labelTypeId");
        labelid = bundle.getString("labelid");
        // A non-empty content argument means an existing label is being edited.
        if (!TextUtils.isEmpty(bundle.getString("content"))) {
            binding.nameTv.setText(bundle.getString("content"));
            price = bundle.getString("price");
            binding.commodityPrices.setText(bundle.getString("price"));
            operate = bundle.getString("operate");
            binding.layoutBar.preserve.setText("删除");
            binding.layoutBar.preserve.setVisibility(View.VISIBLE);
            binding.layoutBar.preserve.setOnClickListener(v -> {
                // The delete request carries only labelid and is encrypted with the same key and
                // IV as the update.
                GoodLabelBody body = new GoodLabelBody(labelid);
                Gson gson = new Gson();
                String json = gson.toJson(body);
                App.getApp().httpNetaddress.delGoodLabel(App.getApp().HeaderMap, AESUitls.encrypt(json, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY")).enqueue(new MyCallback<GoodLabel>(getChildFragmentManager(), TAG) {
                    public void succeed(Response<BaseData<GoodLabel>> response) {
                        requireActivity().setResult(RESULT_OK, intent);
                        requireActivity().finish();
                    }
                });
            });
            // Only the exact string "0.0" selects rgWu; otherwise operate "1" selects rgJia and
            // any other value selects rgJian. For example, price "5.0" with operate "2" checks
            // rgJian.
            if (price.equals("0.0")) {
                binding.rgWu.setChecked(true);
            } else if (operate.equals("1")) {
                binding.rgJia.setChecked(true);
            } else {
                binding.rgJian.setChecked(true);
            }
        }
        binding.login.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.nameTv.getText())) {
                MessageDialog dialog = new MessageDialog("商品明细标签不能为空！");
                dialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            // rgWu forces operate "1" and price "0" whatever the field held, and rewrites the
            // field to show 0.
            if (binding.rgWu.isChecked()) {
                operate = "1";
                price = "0";
                binding.commodityPrices.setText("0");
            }
            // rgJia sends operate "1" and rgJian sends operate "2", and both require an amount.
            // For example, rgJian with "3.5" sends operate "2" and price "3.5".
            if (binding.rgJia.isChecked()) {
                operate = "1";
                if (TextUtils.isEmpty(binding.commodityPrices.getText())) {
                    MessageDialog dialog = new MessageDialog("标签浮动金额不能为空！");
                    dialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                    return;
                }
                price = binding.commodityPrices.getText().toString();
            }
            if (binding.rgJian.isChecked()) {
                operate = "2";
                if (TextUtils.isEmpty(binding.commodityPrices.getText())) {
                    MessageDialog dialog = new MessageDialog("标签浮动金额不能为空！");
                    dialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                    return;
                }
                price = binding.commodityPrices.getText().toString();
            }

            // Either labelid and the name, operate and price fields are passed along with
            // labelTypeId; on success the caller receives RESULT_OK.
            GoodLabelBody body = new GoodLabelBody(0, labelTypeId, labelid, binding.nameTv.getText().toString(), operate, price);
            Gson gson = new Gson();
            String json = gson.toJson(body);
            App.getApp().httpNetaddress.updateGoodLabel(App.getApp().HeaderMap, AESUitls.encrypt(json, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY")).enqueue(new MyCallback<GoodLabel>(getChildFragmentManager(), TAG) {
                public void succeed(Response<BaseData<GoodLabel>> response) {
                    requireActivity().setResult(RESULT_OK, intent);
                    requireActivity().finish();
                }
            });

        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
