/*
 * Launch screen that first rebuilds shared state on the App singleton: it reads the server address
 * from manifest metadata, starts a fresh request header map, restores the saved "DuoMa" settings
 * and "User", and copies the user's token into the header. It then either shows the agreement
 * dialog or calls next(), which opens MainActivity or the one-click login page. A successful
 * one-click login runs three chained requests that end with a stored user and a token header, and
 * onDestroy undoes the auth page setup only if oneClickLogin ran.
 */
package com.ellezo.myapplication;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ellezo.myapplication.config.CustomXmlConfig;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.DUOMA;
import com.ellezo.myapplication.data.LoginPhone;
import com.ellezo.myapplication.data.PhoneExistByToken;
import com.ellezo.myapplication.data.User;
import com.ellezo.myapplication.databinding.DialogPermissionBinding;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.fragment.FdentityFragment;
import com.ellezo.myapplication.fragment.OfficialLoginFragment;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.MyRetrofit;
import com.ellezo.myapplication.uitls.ReadTheObject;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;

import java.util.HashMap;

import retrofit2.Response;

/**
 * 启动页：恢复保存的 "DuoMa" 与 "User"，设置服务器地址和请求头，隐私协议确认后进入主页面；
 * 带 Bundle{isLogo:true} 打开时显示一键登录页。
 */
public class LoadingActivity extends AppCompatActivity {

    private boolean isAgreementChecked = false;
    /**
     * Set in oneClickLogin; tells onDestroy whether the auth helper was configured and needs
     * clearing.
     */
    private boolean isAuthPageConfigured = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        // Stored before anything else, because the rest of onCreate and every callback reach the
        // app through App.getApp().
        App.setApp((App) getApplication());
        App app = App.getApp();
        // 服务器地址来自清单里的 base_url
        try {
            MyRetrofit.BaseUrl = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("base_url");
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for this app's own package, so failing fast here stops the app from
            // running without a base URL.
            throw new IllegalStateException(e);
        }
        app.setHttpNetaddress();
        // A new map on each launch, so an earlier token stays in the header only if the user
        // branch below puts it back.
        App.HeaderMap = new HashMap<>();
        app.duoma = ReadTheObject.readObject("DuoMa", this);
        if (app.duoma == null) {
            app.duoma = new DUOMA();
        }
        app.setAreaList(app.duoma.getAreaList());
        // 退出登录、切换身份、注销只把内存中的 token 置空
        if (app.user != null && app.user.getToken() == null) {
            // A user still in memory but with its token cleared is dropped, and its saved copy is
            // deleted so it is not restored.
            app.user = null;
            ReadTheObject.remove("User", this);
        } else if (app.user == null) {
            // With no user in memory, the saved one is loaded and may still be null; a user that
            // still has a token skips both branches and is kept.
            app.user = ReadTheObject.readObject("User", this);
        }
        if (app.user != null) {
            App.HeaderMap.put("token", app.user.getToken());
        }
        app.url = MyRetrofit.BaseUrl;
        // An agreement accepted on an earlier launch skips the dialog.
        if (app.duoma.isAgree()) {
            next();
        } else {
            showAgreement();
        }
    }

    /**
     * 隐私协议确认框，同意后保存到 "DuoMa"
     */
    private void showAgreement() {
        DialogPermissionBinding binding = DialogPermissionBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(this);
        dialog.setContentView(binding.getRoot());
        // Cannot be cancelled, so back or an outside tap does nothing; the user must disagree,
        // which closes the activity, or agree.
        dialog.setCancelable(false);
        binding.layoutLoading.getRoot().setVisibility(View.GONE);
        binding.web.loadUrl("http://203.0.113.10:8888/group1/M00/00/38/eE9DWWX7qceAFzonAAII46poiEA40.html");
        binding.agreement.setAgreementClickListener((title, agreementTitle, isChecked) -> isAgreementChecked = isChecked);
        binding.disagree.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        binding.login.setOnClickListener(v -> {
            if (!isAgreementChecked) {
                new MessageDialog("请先阅读并同意协议").show(getSupportFragmentManager(), MessageDialog.class.getName());
                return;
            }
            dialog.dismiss();
            // Saved before next() so that later launches take the direct path in onCreate.
            App.getApp().duoma.setAgree(true);
            ReadTheObject.saveObject("DuoMa", App.getApp().duoma, this);
            next();
        });
        dialog.show();
    }

    private void next() {
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        // getBoolean returns false when isLogo is missing, so a plain launch goes to MainActivity.
        if (bundle != null && bundle.getBoolean("isLogo")) {
            oneClickLogin();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * 本机号码一键登录；"其他方式登录" 打开验证码登录页
     */
    private void oneClickLogin() {
        // Set first so that onDestroy cleans up even if no token ever arrives.
        isAuthPageConfigured = true;
        App.getApp().authHelper = UMVerifyHelper.getInstance(getApplicationContext(), new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String token) {
                loginByToken(token);
            }

            @Override
            public void onTokenFailed(String msg) {
                new MessageDialog(msg).show(getSupportFragmentManager(), MessageDialog.class.getName());
            }
        });
        // The first callback opens MainActivity; the second opens the OfficialLoginFragment page
        // through goTo with no phone number.
        new CustomXmlConfig(this, App.getApp().authHelper, () -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }, () -> goTo(OfficialLoginFragment.class.getName(), null)).configAuthPage();
        App.getApp().authHelper.getLoginToken(this, 5000);
    }

    @Override
    protected void onDestroy() {
        // authHelper is assigned only in oneClickLogin here, so without this flag a plain launch
        // would call into a helper this screen never set up.
        if (isAuthPageConfigured) {
            UMVerifyHelper helper = App.getApp().authHelper;
            helper.setAuthListener(null);
            helper.removeAuthRegisterXmlConfig();
            helper.removeAuthRegisterViewConfig();
        }
        super.onDestroy();
    }

    private void loginByToken(String token) {
        // The chain checks the number, logs in by phone and then fetches the user; each step
        // starts only from the previous step's succeed, so a failure stops the chain.
        App.getApp().httpNetaddress.isPhoneExistByToken(App.HeaderMap, token).enqueue(new MyCallback<PhoneExistByToken>(getSupportFragmentManager(), MessageDialog.class.getName()) {
            @Override
            public void succeed(Response<BaseData<PhoneExistByToken>> response) {
                String mobile = response.body().getData().getMobile();
                // An unregistered number skips login and opens the FdentityFragment page with the
                // mobile number.
                if (!response.body().getData().isRegisterBool()) {
                    App.getApp().authHelper.quitLoginPage();
                    goTo(FdentityFragment.class.getName(), mobile);
                    return;
                }
                LoginPhone loginPhone = new LoginPhone();
                loginPhone.iphone = mobile;
                App.getApp().httpNetaddress.getLoginPhone(App.HeaderMap, loginPhone).enqueue(new MyCallback<String>(getSupportFragmentManager(), MessageDialog.class.getName()) {
                    @Override
                    public void succeed(Response<BaseData<String>> response) {
                        // The new token goes into the shared header map before getUserByToken,
                        // which is sent with that map.
                        App.HeaderMap.put("token", response.body().getData());
                        App.getApp().httpNetaddress.getUserByToken(App.HeaderMap, new HashMap<>()).enqueue(new MyCallback<User>(getSupportFragmentManager(), MessageDialog.class.getName()) {
                            @Override
                            public void succeed(Response<BaseData<User>> response) {
                                App.getApp().user = response.body().getData();
                                // Copied onto the user so the saved "User" carries the token that
                                // onCreate later puts back into the header.
                                App.getApp().user.setToken(App.HeaderMap.get("token"));
                                ReadTheObject.saveObject("User", App.getApp().user, LoadingActivity.this);
                                App.getApp().authHelper.quitLoginPage();
                                startActivity(new Intent(LoadingActivity.this, MainActivity.class));
                                finish();
                            }
                        });
                    }
                });
            }
        });
    }

    private void goTo(String fragment, String iphone) {
        Bundle bundle = new Bundle();
        bundle.putString("fragment", fragment);
        bundle.putString("HeiSe", "1");
        // iphone can be null, as in the code-login callback in oneClickLogin.
        bundle.putString("iphone", iphone);
        startActivity(new Intent(this, GotoActivity.class).putExtra("Bundle", bundle));
        finish();
    }
}
