/*
 * Looks up the system TelephonyManager from the given Activity on construction and keeps it in a
 * private field.
 */
package com.ellezo.myapplication.uitls;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Access to the phone's SIM card through TelephonyManager.
 */
public class SIMCardInfo {
    private final TelephonyManager telephonyManager;

    public SIMCardInfo(Activity activity) {
        telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
