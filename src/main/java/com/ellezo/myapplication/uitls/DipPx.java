/*
 * Converts dp to px using the screen density, rounding by adding 0.5 before truncation.
 */
package com.ellezo.myapplication.uitls;

import android.content.Context;

/**
 * dp to px.
 */
public class DipPx {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
