/*
 * Static helpers that convert between dp and px using the context's display density, and read the
 * screen width and height in pixels. The conversions round to the nearest integer. If the density
 * cannot be read, they return the input truncated.
 */
package com.ellezo.myapplication.config;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 配置了全局需要使用的工具类。
 */
public class AppUtils {
    /**
     * dp 转 px
     *
     * @param context 上下文
     * @param dpValue dp值
     * @return px值
     */
    public static int dp2px(Context context, float dpValue) {
        // The scale is the display density, for example 2.75 on a 440 dpi screen.
        float scale = 0;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            // If the density lookup fails, for example because the context is null, the value is
            // treated as if the density were 1.
            return (int) dpValue;
        }
        // Adding 0.5 before the int cast rounds to nearest for positive values: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px 转 dp
     *
     * @param context 上下文
     * @param pxValue px值
     * @return dp值
     */
    public static int px2dp(Context context, float pxValue) {
        float scale = 0;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) pxValue;
        }
        // The reverse conversion uses the same rounding: 28 px at density 2.75 gives about 10.18 +
        // 0.5, which truncates to 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获取手机屏幕宽度px值
     *
     * @param context 上下文
     * @return 当前手机屏幕的宽度px值
     */
    public static int getPhoneWidthPixels(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Without a window manager the DisplayMetrics keeps its default fields, so this returns 0.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(displayMetrics);
        }

        return displayMetrics.widthPixels;
    }

    /**
     * 获取手机屏幕的高度px值
     *
     * @param context 上下文
     * @return 当前手机屏幕的高度px值
     */
    public static int getPhoneHeightPixels(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // As with the width, a null window manager leaves heightPixels at 0.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(displayMetrics);
        }

        return displayMetrics.heightPixels;
    }
}
