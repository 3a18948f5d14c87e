/*
 * Lets the user toggle four app-wide flags held on App.getApp().duoma. A click on a row flips its
 * flag in memory and then re-reads the flag to set the row's switch. The login button saves duoma
 * through ReadTheObject.saveObject under the key "DuoMa". Only when that returns true does it
 * close this screen and the main activity and start LoadingActivity.
 */
package com.ellezo.myapplication.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.LoadingActivity;
import com.ellezo.myapplication.databinding.FragmentAppSettingsBinding;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.ReadTheObject;

/**
 * 应用设置
 *
 */
public class AppSettingsFragment extends BaseFragment {

    private static final String TAG = "应用设置";
    private FragmentAppSettingsBinding binding;
    private Bundle bundle;
    private Intent intent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAppSettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.back.setOnClickListener(v -> requireActivity().finish());
        binding.layoutBar.title.setText("应用设置");
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        // Each switch shows the flag, and each row click flips the flag and then reads it back
        // into the switch. For example, a false flag becomes true and the switch ends up checked.
        // The change is visible in memory right away, before anything is saved.
        binding.switchSimilarRecommendation.setChecked(App.getApp().duoma.isSimilarRecommendation());
        binding.similarRecommendation.setOnClickListener(v -> {
            App.getApp().duoma.setSimilarRecommendation(!App.getApp().duoma.isSimilarRecommendation());
            binding.switchSimilarRecommendation.setChecked(App.getApp().duoma.isSimilarRecommendation());
        });
        binding.switchHasCart.setChecked(App.getApp().duoma.isHasCart());
        binding.hasCart.setOnClickListener(v -> {
            App.getApp().duoma.setHasCart(!App.getApp().duoma.isHasCart());
            binding.switchHasCart.setChecked(App.getApp().duoma.isHasCart());
        });
        binding.switchVoiceBroadcast.setChecked(App.getApp().duoma.isVoiceBroadcast());
        binding.voiceBroadcast.setOnClickListener(v -> {
            App.getApp().duoma.setVoiceBroadcast(!App.getApp().duoma.isVoiceBroadcast());
            binding.switchVoiceBroadcast.setChecked(App.getApp().duoma.isVoiceBroadcast());
        });
        binding.switchMessageShock.setChecked(App.getApp().duoma.isMessageShock());
        binding.messageShock.setOnClickListener(v -> {
            App.getApp().duoma.setMessageShock(!App.getApp().duoma.isMessageShock());
            binding.switchMessageShock.setChecked(App.getApp().duoma.isMessageShock());
        });

        // If saveObject returns false, nothing else happens: the screen stays open and the toggled
        // flags remain in memory only.
        binding.login.setOnClickListener(v -> {
            //类似商品推荐，购物车，语音播报，消息震动——储存本地后重启应用
            Log.e(TAG, App.getApp().duoma.isSimilarRecommendation() + "");
            if (ReadTheObject.saveObject("DuoMa", App.getApp().duoma, requireActivity())) {
                Log.e(TAG, App.getApp().duoma.toString());
                requireActivity().finish();
                // Both this screen and the main activity are closed before LoadingActivity starts,
                // so the app comes back up with the saved flags. mainActivity is null once the main
                // activity is destroyed.
                if (App.getApp().mainActivity != null) App.getApp().mainActivity.finish();
                // requireActivity still returns the activity after finish, because finish only
                // schedules the activity's destruction.
                startActivity(new Intent(requireActivity(), LoadingActivity.class));
            }
        });
    }
}
