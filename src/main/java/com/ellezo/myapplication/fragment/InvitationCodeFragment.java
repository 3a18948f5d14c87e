/*
 * Submits an invitation code typed by the user. A non-empty code is wrapped in CodeSubmitBody,
 * serialized with Gson, AES-encrypted and sent through activationCodeSubmit while the loading
 * overlay shows. Success hides the overlay, sets RESULT_OK on the host activity and finishes it.
 * Failure runs MyCallback's default error handling and then hides the overlay. An empty field
 * shows a message dialog and sends nothing.
 */
package com.ellezo.myapplication.fragment;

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
import com.ellezo.myapplication.data.CodeSubmitBody;
import com.ellezo.myapplication.databinding.FragmentInvitationCodeBinding;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.NetWorkFormat;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.AESUitls;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;

public class InvitationCodeFragment extends BaseFragment {
    private FragmentInvitationCodeBinding binding;

    private static final String TAG = "邀请码";
    /**
     * Holds the most recent submission's call; each click replaces it.
     */
    private Call<BaseData<String>> call;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentInvitationCodeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    private Bundle bundle;
    /**
     * Built in onViewCreated and returned as the result intent; it carries no extras.
     */
    private Intent intent;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.back.setOnClickListener(v->{requireActivity().finish();});
        binding.layoutBar.title.setText(TAG);
        binding.layoutLoading.getRoot().setVisibility(View.GONE);
        binding.login.setOnClickListener(v->{
            // Only emptiness is checked, so a single space still counts as a code and is sent.
            if (!TextUtils.isEmpty(binding.nameTv.getText())) {
                binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
                CodeSubmitBody body = new CodeSubmitBody(binding.nameTv.getText().toString());
                String s = new Gson().toJson(body);
                call = App.getApp().httpNetaddress.
                        activationCodeSubmit(App.getApp().HeaderMap, AESUitls.encrypt(s, "REPLACE_AES_KEY_", "REPLACE_AES_IV__"));
                call.enqueue(new MyCallback<String>(getChildFragmentManager(), TAG) {
                    @Override
                    public void succeed(Response<BaseData<String>> response) {
                        binding.layoutLoading.getRoot().setVisibility(View.GONE);
                        // The caller learns only that the code was accepted; no data is returned.
                        requireActivity().setResult(Activity.RESULT_OK, intent);
                        requireActivity().finish();
                    }

                    @Override
                    public void error(String msg, NetWorkFormat co) {
                        // Default error handling runs first, then the overlay is hidden so the
                        // user can retry.
                        super.error(msg, co);
                        binding.layoutLoading.getRoot().setVisibility(View.GONE);
                    }
                });
            } else {
                // Shown instead of sending when the field is empty.
                MessageDialog dialog = new MessageDialog("带输入项不能为空！");
                dialog.show(getChildFragmentManager(), MessageDialog.class.getName());
            }

        });
    }
}
