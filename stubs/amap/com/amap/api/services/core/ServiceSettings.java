// Stand-in for com.amap.api.services.core.ServiceSettings (AMap search SDK 9.7.1): the privacy consent that the SDK
// checks before any search (PoiSearch's constructor throws AMapException without it, as the SDK's does).
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {

    private static boolean shown, agreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        shown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        agreed = isAgree;
    }

    /** Stand-in only: whether both privacy calls were made with true. */
    public static boolean privacyAgreed() {
        return shown && agreed;
    }
}
