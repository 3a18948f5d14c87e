/*
 * Codes marking the app as force-killed (-1) or running normally (1).
 */
package com.ellezo.myapplication;

public class AppStatusConstant {

    /**
     * Application 已经被杀
     */
    public static final int STATUS_FORCE_KILLED = -1;

    public static final int STATUS_NORMAL = 1;
}
