/*
 * Phone-number login screen. The login button is enabled only while the agreement box is checked,
 * and tapping an agreement title opens that document in a dialog. Login validates the number, then
 * chains three requests: an existence check, a phone login that yields a token, and a user fetch
 * that sends that token. A registered number ends with the user cached in App, saved under "User",
 * and MainActivity started. If the existence check fails with code 400, the number is instead sent
 * on to the identity selection page. A loading overlay covers the screen while the chain runs, and
 * the close button clears the saved user and returns to LoadingActivity.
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
import com.ellezo.myapplication.data.LoginPhone;
import com.ellezo.myapplication.data.User;
import com.ellezo.myapplication.databinding.FragmentLoginBinding;
import com.ellezo.myapplication.dialog.AgreementDialog;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.NetWorkFormat;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.ReadTheObject;
import com.ellezo.myapplication.uitls.SIMCardInfo;
import com.ellezo.myapplication.uitls.TrimNumberTest;
import com.jude.swipbackhelper.SwipeBackHelper;

import java.util.HashMap;

import retrofit2.Response;

public class LoginFragment extends BaseFragment {
    private FragmentLoginBinding binding;
    private Intent intent;
    private Bundle bundle;
    private SIMCardInfo simCardInfo;
    /**
     * One dialog is reused for both agreement documents; only its content changes between taps.
     */
    private AgreementDialog agreementDialog;
    private static final String TAG = "登录";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Used only when a new number is sent on to registration; it carries the arguments bundle
        // to GotoActivity.
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        simCardInfo = new SIMCardInfo(requireActivity());
        // Turns off gesture dismissal for this page.
        SwipeBackHelper.getCurrentPage(requireActivity()).setSwipeBackEnable(false);
        // Starts hidden and is shown only while the login request chain runs.
        binding.layoutLoading.getRoot().setVisibility(View.GONE);

        // 沉浸式状态栏
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);

        // 隐私政策提示框
        agreementDialog = new AgreementDialog();
        // 处理隐私政策的特殊文本点击事件
        binding.agreement.setAgreementClickListener((top, text, isCheck) -> {
            // Checked enables the button and unchecked disables it, and the background drawable is
            // swapped to match.
            if (isCheck) {
                // 对应处理按钮状态变化
                binding.login.setClickable(true);
                binding.login.setEnabled(true);
                binding.login.setBackgroundResource(R.drawable.hongse_yj_25);
            } else {
                // 对应处理按钮状态变化
                binding.login.setClickable(false);
                binding.login.setEnabled(false);
                binding.login.setBackgroundResource(R.drawable.heise_yuanjiao_25);
            }
            // 判断文本内容
            if (text.equals("《注册服务协议》")){
                agreementDialog.setContents("http://203.0.113.10:8888/group1/M00/00/0E/eE9DWWWneu2AeI2vAABpElzt5YA15.html");
                agreementDialog.show(getChildFragmentManager(), AgreementDialog.class.getName());
            }else if (text.equals("《用户隐私协议》")){
                agreementDialog.setContents("http://203.0.113.10:8888/group1/M00/00/38/eE9DWWX7qceAFzonAAII46poiEA40.html");
                agreementDialog.show(getChildFragmentManager(), AgreementDialog.class.getName());
            }
        });

        // 登录按钮点击事件
        binding.login.setOnClickListener(v -> {
            // 检查是否输入了手机号码
            MessageDialog messageDialog;
            // The empty check comes first, so the validity test never runs on blank input.
            if (TextUtils.isEmpty(binding.phone.getText())) {
                messageDialog = new MessageDialog("请输入手机号码");
                messageDialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            // 检查输入的手机号码是否为有效的手机号码
            if (!TrimNumberTest.isValidPhoneNumber(binding.phone.getText().toString())) {
                messageDialog = new MessageDialog("请输入正确手机号码");
                messageDialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            // 构建请求参数
            HashMap<String, String> map = new HashMap<>();
            // The number is sent under the key "iphone".
            map.put("iphone", binding.phone.getText().toString());
            // The loading overlay shown here is hidden after the user loads, or when the existence
            // check or the user request fails.
            binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
            // 检查手机号是否已注册
            App.getApp().httpNetaddress.isUserPhoneExist(App.HeaderMap, map)
                    .enqueue(new MyCallback<Boolean>(getChildFragmentManager(), MessageDialog.class.getName()) {
                        @Override
                        public void succeed(Response<BaseData<Boolean>> response) {
                            // 手机号已注册
                            if (response.body().getData()) {
                                // Only a true result continues the chain. The number is first
                                // marked as existing in App.
                                App.getApp().isUserPhoneExist = 1;
                                LoginPhone loginPhone = new LoginPhone();
                                loginPhone.iphone = binding.phone.getText().toString();
                                loginPhone.userType = null;
                                // 手机号登录，获取 token
                                App.getApp().httpNetaddress.getLoginPhone(App.HeaderMap, loginPhone)
                                        .enqueue(new MyCallback<String>(getChildFragmentManager(), MessageDialog.class.getName()) {
                                            @Override
                                            public void succeed(Response<BaseData<String>> response) {
                                                // The token goes into the shared App.HeaderMap
                                                // before the next call, because getUserByToken
                                                // receives that same map as its headers.
                                                App.HeaderMap.put("token", response.body().getData());
                                                // 获取用户详细信息
                                                App.getApp().httpNetaddress.getUserByToken(App.HeaderMap, new HashMap<>())
                                                        .enqueue(new MyCallback<User>(getChildFragmentManager(), MessageDialog.class.getName()) {
                                                            @Override
                                                            public void succeed(Response<BaseData<User>> response) {
                                                                // 获取用户信息成功
                                                                binding.layoutLoading.getRoot().setVisibility(View.GONE);
                                                                App.getApp().user = response.body().getData();
                                                                // 保存用户的登录状态
                                                                App.getApp().user.setToken(App.HeaderMap.get("token"));
                                                                // Saved under "User", the same key the close button
                                                                // removes.
                                                                ReadTheObject.saveObject("User", App.getApp().user, requireActivity());
                                                                // 启动主页面
                                                                startActivity(new Intent(requireActivity(), MainActivity.class));
                                                                // Finishing after the launch keeps back navigation
                                                                // from returning to the login page.
                                                                requireActivity().finish();
                                                            }
                                                            @Override
                                                            public void error(String msg, NetWorkFormat format) {
                                                                // Failure of the user fetch hides the overlay after
                                                                // delegating to MyCallback.
                                                                super.error(msg, format);
                                                                binding.layoutLoading.getRoot().setVisibility(View.GONE);
                                                            }
                                                        });
                                            }

                                            @Override
                                            public void error(String msg, NetWorkFormat format) {
                                                // Failure of the phone login hides the overlay after
                                                // delegating to MyCallback.
                                                super.error(msg, format);
                                                binding.layoutLoading.getRoot().setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }

                        @Override
                        public void error(String code, String msg, NetWorkFormat format) {
                            binding.layoutLoading.getRoot().setVisibility(View.GONE);
                            if (code.equals("400")) {
                                // 手机号未注册，跳转到身份选择页面
                                binding.layoutLoading.getRoot().setVisibility(View.GONE);
                                // Reuses the arguments bundle: the number, "HeiSe" set to "1" and
                                // the target fragment's class name go to GotoActivity under
                                // "Bundle".
                                bundle.putString("iphone", binding.phone.getText().toString());
                                bundle.putString("HeiSe", "1");
                                bundle.putString("fragment", FdentityFragment.class.getName());
                                intent.putExtra("Bundle", bundle);
                                startActivity(intent);
                                requireActivity().finish();
                            }
                        }

                        @Override
                        public void error(String msg, NetWorkFormat format) {
                            // Failure without a code hides the overlay after delegating to
                            // MyCallback.
                            super.error(msg, format);
                            binding.layoutLoading.getRoot().setVisibility(View.GONE);
                        }
                    });
        });

        // 点击关闭按钮事件
        binding.close.setOnClickListener(v -> {
            // 清除保存的用户信息、关闭当前页面并跳转到加载页面
            App.getApp().user = null;
            ReadTheObject.remove("User", requireActivity());
            requireActivity().finish();
            // finish only schedules the activity to close, so the activity can still start
            // LoadingActivity after it.
            startActivity(new Intent(requireActivity(), LoadingActivity.class));
        });
    }

}
