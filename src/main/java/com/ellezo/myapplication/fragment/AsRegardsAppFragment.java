/*
 * Shows the about screen: the installed version name, an update-check button and two buttons that
 * open agreement pages. The update check shows a loading overlay and calls appReplace with the
 * shared header map. It then compares the installed version name with the server's versioncode
 * string. If they differ, it shows an UpdateDialog whose confirm action downloads the APK through
 * UpdateService; if they match, it shows a MessageDialog. Each agreement button writes a title, a
 * page address, a flag and WebFragment's class name into the fragment's own arguments bundle, then
 * starts GotoActivity with that bundle under the "Bundle" extra.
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
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.Replace;
import com.ellezo.myapplication.databinding.FragmentAsRegardsAppBinding;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.dialog.UpdateDialog;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.APKVersionCodeUtils;
import com.ellezo.myapplication.uitls.UpdateService;

import retrofit2.Response;

public class AsRegardsAppFragment extends BaseFragment {
    private FragmentAsRegardsAppBinding binding;
    private static final String TAG = "关于我们";
    /**
     * Kept as a field so the cancel callback passed into the dialog's own constructor can reach
     * the instance and dismiss it.
     */
    private UpdateDialog updateDialog;
    /**
     * This is the fragment's arguments bundle itself, and both agreement handlers write into it.
     * Their keys are the same, so the most recent click's values replace the earlier ones.
     */
    private Bundle bundle;
    private Intent intent;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAsRegardsAppBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Pushes all content down by the status bar height.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.back.setOnClickListener(v->{
            requireActivity().finish();
        });
        binding.layoutBar.title.setText(TAG);
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        binding.banbenhao.setText(APKVersionCodeUtils.getVerName(requireActivity()));
        // The overlay starts hidden and is shown only while the update request is in flight.
        binding.layoutLoading.getRoot().setVisibility(View.GONE);
        binding.jiance.setOnClickListener(v->{
            binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
            // Only succeed is overridden here, so any other outcome is handled by MyCallback's own
            // code and the overlay stays as it was.
            App.getApp().httpNetaddress.appReplace(App.getApp().HeaderMap).enqueue(new MyCallback<Replace>(getChildFragmentManager(), MessageDialog.class.getName()) {
                private String url;
                @Override
                public void succeed(Response<BaseData<Replace>> response) {
                    binding.layoutLoading.getRoot().setVisibility(View.GONE);
                    // With null data nothing is shown, though the overlay has already been hidden.
                    if (response.body().getData() != null) {
                        url = "http://" + response.body().getData().getAppurl();
                        // This is plain string equality, not ordering. An installed "1.0.2"
                        // against a server "1.0.1" still counts as different and offers the
                        // update.
                        if (!APKVersionCodeUtils.getVerName(requireActivity()).equals(response.body().getData().getVersioncode())) {
                            // The first callback only dismisses the dialog; the second starts the
                            // download.
                            updateDialog = new UpdateDialog(() -> {
                                updateDialog.dismiss();
                            }, () -> {
                                // The assignment inside the log call recomputes the same url and
                                // logs it.
                                Log.e("TGA", url = "http://" + response.body().getData().getAppurl());
                                UpdateService service = new UpdateService(requireActivity());
                                // The app name string resource is passed as download's second
                                // argument.
                                service.download(url, getResources().getString(R.string.app_name));
                            });
                            updateDialog.setContent(response.body().getData().getNotes(), response.body().getData().getVersioncode());
                            updateDialog.show(getChildFragmentManager(), UpdateDialog.class.getName());
                        } else {
                            MessageDialog dialog1 = new MessageDialog("当前已是最新版本！");
                            dialog1.show(getChildFragmentManager(), MessageDialog.class.getName());
                        }
                    }
                }
            });
        });
        binding.agreement.setOnClickListener(v->{
            bundle.putString("HeiSe", "1");
            bundle.putString("Title", "隐私协议");
            bundle.putString("Url", "http://203.0.113.10:8888/group1/M00/00/38/eE9DWWX7qceAFzonAAII46poiEA40.html");
            // GotoActivity receives the class name of the fragment to host through this key.
            bundle.putString("fragment", WebFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        });
        binding.registration.setOnClickListener(v->{
            bundle.putString("HeiSe", "1");
            bundle.putString("Title", "注册协议");
            bundle.putString("Url", "http://203.0.113.10:8888/group1/M00/00/0E/eE9DWWWneu2AeI2vAABpElzt5YA15.html");
            bundle.putString("fragment", WebFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        });
    }
}
