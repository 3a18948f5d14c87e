/*
 * Abstract base for auth page setups: it keeps the one-click login helper and a context for
 * subclasses, gives onResume an empty default and removes both registered configs in release.
 */
package com.ellezo.myapplication.config;

import android.app.Activity;
import android.content.Context;

import com.umeng.umverify.UMVerifyHelper;

/**
 * 授权页配置基类：保存一键登录 helper 和上下文，子类实现 configAuthPage
 */
public abstract class BaseUIConfig implements AuthPageConfig {
    protected UMVerifyHelper mAuthHelper;
    protected Context mContext;

    public BaseUIConfig(Activity activity, UMVerifyHelper authHelper) {
        // Keeps the application context, not the activity, so this object does not hold the
        // screen.
        mContext = activity.getApplicationContext();
        mAuthHelper = authHelper;
    }

    @Override
    public void onResume() {

    }

    /**
     * Removes the layout and views that configAuthPage registered.
     */
    @Override
    public void release() {
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
    }
}
