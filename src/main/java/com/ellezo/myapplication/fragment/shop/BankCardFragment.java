/*
 * Shows a merchant's bank card details, lets the user edit each field on a separate screen, and
 * saves the result. When the view is created it fetches the saved card and fills five text views.
 * Tapping a row opens GotoActivity hosting TextRevisionFragment, seeded with the row's current
 * text. The edited text comes back through onActivityResult, keyed by request codes 10001 to
 * 10005. Submit requires all five texts to be non-empty, copies them and the card type into
 * busBankCard, and closes the activity once the save succeeds.
 */
package com.ellezo.myapplication.fragment.shop;

import android.app.Activity;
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
import com.ellezo.myapplication.data.BusBankCard;
import com.ellezo.myapplication.databinding.FragmentBankCardBinding;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.CountDownTimerUtils;

import retrofit2.Response;

/**
 * 银行卡
 */
public class BankCardFragment extends BaseFragment {

    /**
     * Passed to MyCallback and used as the tag when showing MessageDialog.
     */
    private static final String TAG = "银行卡";
    private FragmentBankCardBinding binding;
    private Intent intent;
    private Bundle bundle;
    /**
     * Holds the card loaded from the server, or an empty one when the server has none. Submit
     * writes only six fields into it, so any other properties that came from the server are sent
     * back unchanged.
     */
    private BusBankCard busBankCard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = FragmentBankCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Pads the top by the status bar height so the content starts below the status bar.
        binding.getRoot()
                .setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.back.setOnClickListener(v -> requireActivity().finish());
        binding.layoutBar.title.setText("银行卡");
        // A single Intent is reused by every row click; each click overwrites its "Bundle" extra
        // before launching.
        intent = new Intent(requireActivity(), GotoActivity.class);

        // The fragment's own arguments Bundle is mutated and reused as that extra, so keys such as
        // title, content and hint stay in it until the next click overwrites them.
        bundle = getArguments();

        binding.sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new timer is created on every click: 60000 ms in total with 1000 ms ticks,
                // which is 60 one-second ticks driving the sendCode view.
                CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(binding.sendCode,
                        60000, 1000);
                countDownTimerUtils.start();
            }
        });
        // The load is asynchronous, so the row and submit listeners below are already active
        // before the card arrives.
        App.getApp().httpNetaddress.findBusBankCard(App.HeaderMap)
                .enqueue(new MyCallback<BusBankCard>(getChildFragmentManager(),
                        TAG) {
                    @Override
                    public void succeed(Response<BaseData<BusBankCard>> response) {
                        // When the server has no card, an empty object is kept and the text views
                        // keep whatever the layout holds.
                        if (response.body().getData() == null) {
                            busBankCard = new BusBankCard();
                        } else {
                            busBankCard = response.body().getData();
                            binding.bankCardNumberTv.setText(busBankCard.getBankNumber());
                            binding.bankBranchTv.setText(busBankCard.getOpeningBranch());
                            binding.nameTv.setText(busBankCard.getName());
                            binding.idCardNumberTv.setText(busBankCard.getIdCard());
                            binding.phoneNumberTv.setText(busBankCard.getPhone());
                        }
                    }
                });

        //银行卡卡号
        binding.bankCardNumber.setOnClickListener(v -> {
            // "content" seeds the editor with the current text, and "fragment" names the class
            // GotoActivity hosts. Request code 10001 routes the edited value back to
            // bankCardNumberTv.
            bundle.putString("HeiSe", "1");
            bundle.putString("title", "银行卡卡号");
            bundle.putString("content", binding.bankCardNumberTv.getText().toString());
            bundle.putString("hint", "请输入银行卡卡号");
            bundle.putString("fragment", TextRevisionFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivityForResult(intent, 10001);
        });
        //开户支行
        binding.bankBranch.setOnClickListener(v -> {
            // Same pattern as the card number row; code 10002 returns the value to bankBranchTv.
            bundle.putString("HeiSe", "1");
            bundle.putString("title", "开户支行");
            bundle.putString("content", binding.bankBranchTv.getText().toString());
            bundle.putString("hint", "请输入开户支行");
            bundle.putString("fragment", TextRevisionFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivityForResult(intent, 10002);
        });
        //姓名
        binding.name.setOnClickListener(v -> {
            // Code 10003 returns the edited name to nameTv.
            bundle.putString("HeiSe", "1");
            bundle.putString("title", "姓名");
            bundle.putString("content", binding.nameTv.getText().toString());
            bundle.putString("hint", "请输入姓名");
            bundle.putString("fragment", TextRevisionFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivityForResult(intent, 10003);
        });
        //身份证号
        binding.idCardNumber.setOnClickListener(v -> {
            // Code 10004 returns the edited ID number to idCardNumberTv.
            bundle.putString("HeiSe", "1");
            bundle.putString("title", "身份证号");
            bundle.putString("content", binding.idCardNumberTv.getText().toString());
            bundle.putString("hint", "请输入身份证号");
            bundle.putString("fragment", TextRevisionFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivityForResult(intent, 10004);
        });
        //手机号码
        binding.phoneNumber.setOnClickListener(v -> {
            // Code 10005 returns the phone number to phoneNumberTv; the hint asks for the phone
            // number reserved with the bank.
            bundle.putString("HeiSe", "1");
            bundle.putString("title", "手机号码");
            bundle.putString("content", binding.phoneNumberTv.getText().toString());
            bundle.putString("hint", "请输入银行卡预留手机号");
            bundle.putString("fragment", TextRevisionFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivityForResult(intent, 10005);
        });
        binding.login.setOnClickListener(v -> {
            // If any one of the five texts is empty, a dialog is shown and nothing is sent. The
            // card type is not part of this check.
            if (TextUtils.isEmpty(binding.bankCardNumberTv.getText().toString())
                    || TextUtils.isEmpty(binding.bankBranchTv.getText().toString())
                    || TextUtils.isEmpty(binding.nameTv.getText().toString())
                    || TextUtils.isEmpty(binding.idCardNumberTv.getText().toString())
                    || TextUtils.isEmpty(binding.phoneNumberTv.getText().toString())
            ) {
                new MessageDialog("信息不能为空！").show(getChildFragmentManager(), TAG);
                return;
            }
            // busBankCard is still null when the initial fetch has not returned yet, or did not
            // reach succeed.
            if (busBankCard == null) {
                busBankCard = new BusBankCard();
            }
            busBankCard.setBankNumber(binding.bankCardNumberTv.getText().toString());
            // cardTypeTv is never set in this fragment, so whatever text the layout holds is what
            // gets sent.
            busBankCard.setCardType(binding.cardTypeTv.getText().toString());
            busBankCard.setIdCard(binding.idCardNumberTv.getText().toString());
            busBankCard.setName(binding.nameTv.getText().toString());
            busBankCard.setOpeningBranch(binding.bankBranchTv.getText().toString());
            busBankCard.setPhone(binding.phoneNumberTv.getText().toString());
            App.getApp().httpNetaddress.saveBusBankCard(App.HeaderMap, busBankCard)
                    .enqueue(new MyCallback<Integer>(getChildFragmentManager(),
                            TAG) {
                        @Override
                        public void succeed(Response<BaseData<Integer>> response) {
                            // The activity closes only on success, and no result is set for the
                            // caller.
                            requireActivity().finish();
                        }
                    });
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes other than 10001 to 10005 are ignored. Each case needs RESULT_OK and
        // non-null data, so a cancelled edit leaves the text unchanged.
        switch (requestCode) {
            case 10001://银行卡卡号
                if (data != null && resultCode == Activity.RESULT_OK) {
                    // If the "content" extra is absent, getStringExtra returns null and the
                    // TextView shows empty text.
                    binding.bankCardNumberTv.setText(data.getStringExtra("content"));
                }
                break;
            case 10002://开户支行
                if (data != null && resultCode == Activity.RESULT_OK) {
                    binding.bankBranchTv.setText(data.getStringExtra("content"));
                }
                break;
            case 10003://姓名
                if (data != null && resultCode == Activity.RESULT_OK) {
                    binding.nameTv.setText(data.getStringExtra("content"));
                }
                break;
            case 10004://身份证号
                if (data != null && resultCode == Activity.RESULT_OK) {
                    binding.idCardNumberTv.setText(data.getStringExtra("content"));
                }
                break;
            case 10005://手机号码
                if (data != null && resultCode == Activity.RESULT_OK) {
                    binding.phoneNumberTv.setText(data.getStringExtra("content"));
                }
                break;
        }
    }
}
