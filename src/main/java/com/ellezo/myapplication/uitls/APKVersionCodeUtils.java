package com.ellezo.myapplication.uitls;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's version name, compared with the server's version for updates.
 */
public class APKVersionCodeUtils {

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
