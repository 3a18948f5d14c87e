/*
 * Logs a user in with a phone number and an SMS code. The send-code button checks the number,
 * sends an AES-encrypted JSON request for a code, and starts a countdown on the button. Ticking or
 * unticking the agreement enables or disables the login button and can open an agreement page.
 * Login runs four requests, each started from the previous one's success callback: code login,
 * phone-exists check, phone login for a token, and user lookup by that token. All of them share
 * App.HeaderMap, which gains the token before the last call. A 400 or 401 from the exists check
 * sends the user to GotoActivity with FdentityFragment instead of MainActivity.
 */
package com.ellezo.myapplication.fragment;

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
import com.ellezo.myapplication.LoadingActivity;
import com.ellezo.myapplication.MainActivity;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.ClickCodeLoginBpdy;
import com.ellezo.myapplication.data.LoginPhone;
import com.ellezo.myapplication.data.PhoneBody;
import com.ellezo.myapplication.data.User;
import com.ellezo.myapplication.databinding.FragmentOfficialLoginBinding;
import com.ellezo.myapplication.dialog.AgreementDialog;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.NetWorkFormat;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.AESUitls;
import com.ellezo.myapplication.uitls.CountDownTimerUtils;
import com.ellezo.myapplication.uitls.ReadTheObject;
import com.ellezo.myapplication.uitls.SIMCardInfo;
import com.ellezo.myapplication.uitls.TrimNumberTest;
import com.google.gson.Gson;
import com.jude.swipbackhelper.SwipeBackHelper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class OfficialLoginFragment extends BaseFragment {
    private FragmentOfficialLoginBinding binding;
    /**
     * Targets GotoActivity and is used only when the exists check answers 400 or 401.
     */
    private Intent intent;
    /**
     * Holds the fragment's arguments, which are extended and forwarded to GotoActivity in the
     * 400/401 path.
     */
    private Bundle bundle;
    private SIMCardInfo simCardInfo;
    /**
     * One dialog instance serves both agreements; its contents are set just before each show.
     */
    private AgreementDialog agreementDialog;
    private static final String TAG = "生产线登录";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentOfficialLoginBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        simCardInfo = new SIMCardInfo(requireActivity());
        SwipeBackHelper.getCurrentPage(requireActivity())
                .setSwipeBackEnable(false);
        // The loading overlay starts hidden and is shown only while the login request chain runs.
        binding.layoutLoading.getRoot().setVisibility(View.GONE);
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.sendCode.setOnClickListener(view1 -> {
            // The number is checked for emptiness first and then for format. Either failure shows
            // a MessageDialog and returns before any request is built.
            if (TextUtils.isEmpty(binding.phone.getText())) {
                MessageDialog dialog = new MessageDialog("请输入手机号码");
                dialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            } else {
                if (!TrimNumberTest.isValidPhoneNumber(binding.phone.getText().toString())) {
                    MessageDialog dialog = new MessageDialog("请输入正确手机号码");
                    dialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                    return;
                }
            }
            // The PhoneBody is turned into JSON by Gson, then encrypted with the fixed key and IV
            // strings. Only the encrypted string is sent, together with the shared header map.
            PhoneBody body = new PhoneBody(binding.phone.getText().toString());
            String json = new Gson().toJson(body);
            String encryptedData = AESUitls.encrypt(json, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY");
            Call<BaseData<String>> sendMessage = App.getApp().httpNetaddress.sendMessage(App.getApp().HeaderMap, encryptedData);
            sendMessage.enqueue(new MyCallback<String>(getChildFragmentManager(),TAG) {
                @Override
                public void succeed(Response<BaseData<String>> response) {
                    // The countdown runs 60000 ms in 1000 ms steps, which is 60 ticks on the send
                    // button. It is started only in succeed, so a failed send starts no countdown.
                    CountDownTimerUtils timer = new CountDownTimerUtils(binding.sendCode, 60000, 1000);
                    timer.start();
                }
            });
        });

        agreementDialog = new AgreementDialog();
        // On every callback the login button's clickable state, enabled state and background
        // follow isChecked. The tapped title then decides which page, if any, the dialog loads.
        binding.agreement.setAgreementClickListener((title, agreementTitle, isChecked) -> {
            if (isChecked) {
                binding.login.setClickable(true);
                binding.login.setEnabled(true);
                binding.login.setBackgroundResource(R.drawable.hongse_yj_25);
            } else {
                binding.login.setClickable(false);
                binding.login.setEnabled(false);
                binding.login.setBackgroundResource(R.drawable.heise_yuanjiao_25);
            }
            // Titles are compared exactly, brackets included; any other title opens no dialog.
            if (agreementTitle.equals("《注册服务协议》")) {
                agreementDialog.setContents("http://203.0.113.10:8888/group1/M00/00/0E/eE9DWWWneu2AeI2vAABpElzt5YA15.html");
                agreementDialog.show(getChildFragmentManager(), AgreementDialog.class.getName());
            } else if (agreementTitle.equals("《用户隐私协议》")) {
                agreementDialog.setContents("http://203.0.113.10:8888/group1/M00/00/38/eE9DWWX7qceAFzonAAII46poiEA40.html");
                agreementDialog.show(getChildFragmentManager(), AgreementDialog.class.getName());
            }
        });

        binding.login.setOnClickListener(view1 -> {
            // Unlike the send-code button, the login button checks only that the number and code
            // are not empty, not the number's format.
            if (TextUtils.isEmpty(binding.phone.getText())) {
                MessageDialog dialog = new MessageDialog("请输入手机号码");
                dialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            if (TextUtils.isEmpty(binding.authCodeTv.getText())) {
                MessageDialog dialog = new MessageDialog("请输入验证码");
                dialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            } else {
                // The number is stored under "iphone" here so the nested exists-check callback can
                // send it without reading the field again.
                HashMap params = new HashMap<>();
                params.put("iphone", binding.phone.getText().toString());
                // From here the overlay stays visible until a final success or one of the error
                // callbacks below hides it.
                binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
                ClickCodeLoginBpdy codeLoginBpdy = new ClickCodeLoginBpdy(binding.phone.getText().toString(), binding.authCodeTv.getText().toString());
                Call<BaseData<String>> clickCodeLogin = App.getApp().httpNetaddress.goClickCodeLogin(App.getApp().HeaderMap, codeLoginBpdy);
                clickCodeLogin.enqueue(new MyCallback<String>(getChildFragmentManager(),TAG) {
                    @Override
                    public void succeed(Response<BaseData<String>> response) {
                        // The exists check runs only after the code login succeeds, so a wrong
                        // code never reaches it.
                        Call<BaseData<Boolean>> UserPhoneExist = App.getApp().httpNetaddress.isUserPhoneExist(App.getApp().HeaderMap, params);
                        UserPhoneExist.enqueue(new MyCallback<Boolean>(getChildFragmentManager(),MessageDialog.class.getName()) {
                            @Override
                            public void succeed(Response<BaseData<Boolean>> response) {
                                // When the server reports the number exists, the app-wide flag is
                                // set to 1 and a phone login is sent with userType left null.
                                if (response.body().getData()) {
                                    App.getApp().isUserPhoneExist = 1;
                                    LoginPhone loginPhone = new LoginPhone();
                                    loginPhone.iphone = binding.phone.getText().toString();
                                    loginPhone.userType = null;
                                    Call<BaseData<String>> loginPhone1 = App.getApp().httpNetaddress.getLoginPhone(App.getApp().HeaderMap, loginPhone);
                                    loginPhone1.enqueue(new MyCallback<String>(getChildFragmentManager(),MessageDialog.class.getName()) {
                                        @Override
                                        public void succeed(Response<BaseData<String>> response) {
                                            // The token from the phone login goes into the shared
                                            // HeaderMap. That lets getUserByToken, which gets an
                                            // empty parameter map, and any later request built
                                            // from HeaderMap carry it.
                                            App.getApp().HeaderMap.put("token", response.body().getData());
                                            HashMap map = new HashMap<>();
                                            Call<BaseData<User>> userByToken = App.getApp().httpNetaddress.getUserByToken(App.getApp().HeaderMap, map);
                                            userByToken.enqueue(new MyCallback<User>(getChildFragmentManager(),MessageDialog.class.getName()) {
                                                @Override
                                                public void succeed(Response<BaseData<User>> response) {
                                                    binding.layoutLoading.getRoot().setVisibility(View.GONE);
                                                    App.getApp().user = response.body().getData();
                                                    // The token is copied onto the User so the copy
                                                    // saved under "User" holds it too. It is saved
                                                    // before MainActivity starts.
                                                    App.getApp().user.setToken(App.getApp().HeaderMap.get("token"));
                                                    ReadTheObject.saveObject("User", App.getApp().user, requireActivity());
                                                    startActivity(new Intent(requireActivity(), MainActivity.class));
                                                    // The login activity is finished so back from
                                                    // MainActivity does not return to this screen.
                                                    requireActivity().finish();
                                                }

                                                @Override
                                                public void error(String msg, NetWorkFormat netWorkFormat) {
                                                    super.error(msg, netWorkFormat);
                                                    binding.layoutLoading.getRoot().setVisibility(View.GONE);
                                                }
                                            });
                                        }

                                        @Override
                                        public void error(String msg, NetWorkFormat netWorkFormat) {
                                            super.error(msg, netWorkFormat);
                                            binding.layoutLoading.getRoot().setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void error(String code, String msg, NetWorkFormat netWorkFormat) {
                                // Codes 400 and 401 are read as "number not found": the flag is
                                // set to 0 and the argument bundle is forwarded with the number,
                                // "HeiSe" set to "1", and FdentityFragment's class name under
                                // "fragment". Any other code falls to the default error handling.
                                if (code.equals("400") || code.equals("401")) {
                                    App.getApp().isUserPhoneExist = 0;
                                    binding.layoutLoading.getRoot().setVisibility(View.GONE);
                                    bundle.putString("iphone", binding.phone.getText().toString());
                                    bundle.putString("HeiSe", "1");                                            //黑色
                                    bundle.putString("fragment", FdentityFragment.class.getName());
                                    intent.putExtra("Bundle", bundle);
                                    startActivity(intent);
                                    requireActivity().finish();
                                } else {
                                    // The superclass handles the failure first, then the overlay
                                    // is hidden so the user can retry.
                                    super.error(code, msg, netWorkFormat);
                                    binding.layoutLoading.getRoot().setVisibility(View.GONE);
                                }
                            }
                        });
                    }

                    @Override
                    public void error(String code, String msg, NetWorkFormat netWorkFormat) {
                        // This handles failure of the first request, the code login. The later
                        // requests are never sent, so only the overlay needs hiding.
                        super.error(code, msg, netWorkFormat);
                        binding.layoutLoading.getRoot().setVisibility(View.GONE);
                    }
                });
            }
        });
        // Closing clears both the in-memory user and the saved "User" object before returning to
        // LoadingActivity, so no old login remains.
        binding.close.setOnClickListener(view1 -> {
            App.getApp().user = null;
            ReadTheObject.remove("User", requireActivity());
            requireActivity().finish();
            startActivity(new Intent(requireActivity(), LoadingActivity.class));
        });
    }


}
