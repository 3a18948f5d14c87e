/*
 * Stand-in for Umeng's one-click phone login SDK (com.umeng.umverify), a sign-in service, not served
 * by the registry here and not rebuilt. getLoginToken shows the login page in a full-screen Dialog:
 * the layout registered with addAuthRegisterXmlConfig (its delegate's onViewCreated is called with
 * it) and a login button at the offset set in UMAuthUIConfig. A tap on that button hands the
 * listener a token: this device's line number (TelephonyManager) if it can be read, else the fixed
 * test token "umverify-token"; the stand-in server maps the token to a phone number.
 * quitLoginPage dismisses the page.
 */
package com.umeng.umverify;

import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UMVerifyHelper {
    private UMTokenResultListener listener;
    private UMAuthRegisterXmlConfig xmlConfig;
    private UMAuthUIConfig uiConfig = new UMAuthUIConfig.Builder().create();
    private Dialog page;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        xmlConfig = config;
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfig = null;
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        uiConfig = config;
    }

    public void getLoginToken(Context context, int timeout) {
        FrameLayout root = new FrameLayout(context);
        View custom = null;
        if (xmlConfig != null) {
            custom = LayoutInflater.from(context).inflate(xmlConfig.getLayoutId(), root, false);
            root.addView(custom);
        }
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                uiConfig.getLogBtnHeight() > 0 ? Math.round(uiConfig.getLogBtnHeight() * density) : ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = Math.round(uiConfig.getLogBtnOffsetY() * density);
        Button login = new Button(context);
        login.setText("本机号码一键登录");
        login.setOnClickListener(v -> listener.onTokenSuccess(token(context)));
        root.addView(login, lp);
        page = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        page.setContentView(root);
        page.show();
        if (custom != null) {
            xmlConfig.getViewDelegate().setRootView(custom);
            xmlConfig.getViewDelegate().onViewCreated(custom);
        }
    }

    public void quitLoginPage() {
        if (page != null) {
            page.dismiss();
            page = null;
        }
    }

    private static String token(Context context) {
        try {
            String number = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
            if (!TextUtils.isEmpty(number)) {
                return number;
            }
        } catch (SecurityException e) {
            // No permission to read the line number: use the test token.
        }
        return "umverify-token";
    }
}
