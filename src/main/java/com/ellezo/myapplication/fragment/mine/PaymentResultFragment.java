/*
 * Shows the outcome of a payment with a toolbar whose back button finishes the host activity. It
 * reads the boolean "Status" argument and shows the success image and text when it is true and the
 * failure ones otherwise.
 */
package com.ellezo.myapplication.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.databinding.FragmentPaymentResultBinding;
import com.ellezo.myapplication.statusbar.StatusBarTool;

public class PaymentResultFragment extends BaseFragment {
    private final static String TAG = "支付结果页";

    private FragmentPaymentResultBinding binding;
    private Bundle bundle;
    private Fragment fragment;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPaymentResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // The arguments are expected to hold "Status"; a missing key reads as false and shows the
        // failure state.
        bundle = getArguments();

        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);

        binding.layoutBar.back.setOnClickListener(v -> requireActivity().finish());
        binding.layoutBar.title.setText("支付结果");


        if (bundle.getBoolean("Status")) {
            binding.layoutPaymentResult.img.setImageResource(R.drawable.img_zhifuchneggong);
            binding.layoutPaymentResult.tv.setText("支付成功");
        } else {
            binding.layoutPaymentResult.img.setImageResource(R.drawable.img_zhifushibai);
            binding.layoutPaymentResult.tv.setText("支付失败");
        }
    }
}
