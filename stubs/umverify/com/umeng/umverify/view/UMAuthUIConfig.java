/*
 * Stand-in for Umeng's one-click phone login SDK (com.umeng.umverify), not served by the registry
 * here: the look of the login page. Only the login button's offset and height (dp) are used (by
 * UMVerifyHelper's page); the other settings are accepted and ignored.
 */
package com.umeng.umverify.view;

import android.graphics.drawable.Drawable;

public class UMAuthUIConfig {
    private final int logBtnOffsetY;
    private final int logBtnHeight;

    private UMAuthUIConfig(int logBtnOffsetY, int logBtnHeight) {
        this.logBtnOffsetY = logBtnOffsetY;
        this.logBtnHeight = logBtnHeight;
    }

    public int getLogBtnOffsetY() {
        return logBtnOffsetY;
    }

    public int getLogBtnHeight() {
        return logBtnHeight;
    }

    public static class Builder {
        private int logBtnOffsetY;
        private int logBtnHeight;

        public Builder setLogBtnOffsetY(int dp) {
            logBtnOffsetY = dp;
            return this;
        }

        public Builder setLogBtnHeight(int dp) {
            logBtnHeight = dp;
            return this;
        }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(logBtnOffsetY, logBtnHeight);
        }

        /**
         * Every setter from here to the end returns the builder without storing its argument, so
         * create() gives a config whose only values are the login button's offset and height;
         * Umeng's builder keeps these settings and applies them to its login page.
         */
        public Builder setAppPrivacyOne(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int color) {
            return this;
        }

        public Builder setNavHidden(boolean hidden) {
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            return this;
        }

        public Builder setStatusBarColor(int color) {
            return this;
        }

        public Builder setSloganHidden(boolean hidden) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            return this;
        }

        public Builder setCheckboxHidden(boolean hidden) {
            return this;
        }

        public Builder setLightColor(boolean light) {
            return this;
        }

        public Builder setStatusBarUIFlag(int flag) {
            return this;
        }

        public Builder setNavColor(int color) {
            return this;
        }

        public Builder setWebNavTextSizeDp(int dp) {
            return this;
        }

        public Builder setNumberSizeDp(int dp) {
            return this;
        }

        public Builder setNumberColor(int color) {
            return this;
        }

        public Builder setAuthPageActIn(String in, String out) {
            return this;
        }

        public Builder setAuthPageActOut(String in, String out) {
            return this;
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            return this;
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            return this;
        }

        public Builder setNumFieldOffsetY(int dp) {
            return this;
        }

        public Builder setScreenOrientation(int orientation) {
            return this;
        }

        public Builder setLogBtnBackgroundPath(String path) {
            return this;
        }

        public Builder setUncheckedImgDrawable(Drawable drawable) {
            return this;
        }

        public Builder setCheckedImgDrawable(Drawable drawable) {
            return this;
        }

        public Builder setLogBtnToastHidden(boolean hidden) {
            return this;
        }

        public Builder setWebViewStatusBarColor(int color) {
            return this;
        }

        public Builder setWebNavColor(int color) {
            return this;
        }

        public Builder setNavReturnImgDrawable(Drawable drawable) {
            return this;
        }

        public Builder setWebNavTextSize(int size) {
            return this;
        }

        public Builder setWebNavTextColor(int color) {
            return this;
        }
    }
}
