/*
 * Stand-in for Jude's SwipeBackHelper (com.jude.swipbackhelper), not served by the registry here:
 * keeps one SwipeBackPage per activity between onCreate and onDestroy; onPostCreate starts
 * watching the window's touches for a swipe from the left edge.
 */
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class SwipeBackHelper {
    private static final Map<Activity, SwipeBackPage> pages = new HashMap<>();

    private SwipeBackHelper() {}

    public static void onCreate(Activity activity) {
        pages.put(activity, new SwipeBackPage(activity));
    }

    public static void onPostCreate(Activity activity) {
        pages.get(activity).attach();
    }

    public static void onDestroy(Activity activity) {
        pages.remove(activity);
    }

    public static SwipeBackPage getCurrentPage(Activity activity) {
        return pages.get(activity);
    }
}
