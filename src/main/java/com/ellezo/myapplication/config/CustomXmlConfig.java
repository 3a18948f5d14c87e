/*
 * Sets up the verify SDK's one-tap login page. It clears any earlier registered XML and view
 * configs and registers a custom full-screen portrait layout. In that layout, the back and "qi_ta"
 * buttons each fire an optional Monitor and then close the login page. It then installs a UI
 * config covering the two privacy agreements, colors, the number and login button offsets, the
 * checkbox images, the transition animations and the styling of the agreement web page.
 */
package com.ellezo.myapplication.config;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.ellezo.myapplication.Monitor;
import com.ellezo.myapplication.R;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

public class CustomXmlConfig extends BaseUIConfig{

    /**
     * monitor is fired by the back button and qtMonitor by the qi_ta button. Either may be null,
     * in which case the page just closes.
     */
    public Monitor monitor;
    public Monitor qtMonitor;

    public CustomXmlConfig(Activity activity, UMVerifyHelper mUMVerifyHelper, Monitor monitor, Monitor qtMonitor) {
        super(activity, mUMVerifyHelper);
        this.monitor = monitor;
        this.qtMonitor = qtMonitor;
    }

    @Override
    public void configAuthPage() {
        // Removing the old XML and view registrations first means calling this again replaces the
        // custom layout instead of adding a second one.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 26 exactly, the page follows the orientation of the activity behind it. For
        // example, with SDK_INT 26 it uses SCREEN_ORIENTATION_BEHIND, while 29 gets sensor-driven
        // portrait.
        int orientation = sdkInt == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        mAuthHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_full_port, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // findViewById here searches the inflated custom_full_port layout. The
                        // monitor runs before quitLoginPage, so the callback fires while the page
                        // is still open.
                        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (monitor != null) {
                                    monitor.call();
                                }
                                mAuthHelper.quitLoginPage();
                            }
                        });
                        // The other-way-to-log-in button follows the same order: it notifies
                        // qtMonitor if present, then closes the login page.
                        findViewById(R.id.qi_ta).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (qtMonitor != null) {
                                    qtMonitor.call();
                                }
                                mAuthHelper.quitLoginPage();
                            }
                        });
                    }
                })
                .build());
        // setAppPrivacyColor is called twice in this chain. The privacy checkbox stays visible,
        // starts unchecked and uses custom images. The animation and login-button background
        // entries are resource names given as strings rather than resource ids.
        mAuthHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                .setAppPrivacyOne("《注册服务协议》", "http://203.0.113.10:8888/group1/M00/00/0E/eE9DWWWneu2AeI2vAABpElzt5YA15.html")
                .setAppPrivacyTwo("《用户隐私协议》", "http://203.0.113.10:8888/group1/M00/00/38/eE9DWWX7qceAFzonAAII46poiEA40.html")
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#002E00"))
                .setNavHidden(true)
                .setLogoHidden(true)


                .setStatusBarColor(Color.parseColor("#ffffff"))
                .setSloganHidden(true)
                .setSwitchAccHidden(true)
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setLightColor(true)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LOW_PROFILE)
                .setNavColor(Color.parseColor("#ffffff"))
                .setWebNavTextSizeDp(20)
                .setNumberSizeDp(20)
                .setNumberColor(Color.BLACK)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setNumFieldOffsetY(300)
                .setLogBtnOffsetY(356)
                .setScreenOrientation(orientation)
                .setLogBtnBackgroundPath("hongse_yj_25")
                .setLogBtnHeight(42)
                .setAppPrivacyColor(Color.parseColor("#8A000000"),Color.parseColor("#E84E40"))
                .setUncheckedImgDrawable(mContext.getDrawable(R.drawable.icon_weixuanzhong))
                .setCheckedImgDrawable(mContext.getDrawable(R.mipmap.icon_check_true))
                .setLogBtnToastHidden(false)
                // web页面
                .setWebViewStatusBarColor(Color.parseColor("#B56239"))
                .setWebNavColor(Color.parseColor("#FE8159"))

                .setNavReturnImgDrawable(mContext.getDrawable(R.drawable.icon_back_bai))
                .setWebNavTextSize(20)
                .setWebNavTextColor(Color.parseColor("#ffffff"))
                .create());


    }
}
