/*
 * Stand-in for ChinaUMS's unified pay plugin (com.chinaums.pppay.unify), a billing SDK not served
 * by the registry here and not rebuilt. No payment is made: sendPayRequest only keeps the request
 * (getLastRequest), so every order stays unpaid. Seam for tests: the package-visible field
 * `instance` is what getInstance returns, so a test in this package can put there a subclass whose
 * sendPayRequest reports a paid result.
 */
package com.chinaums.pppay.unify;

import android.content.Context;

public class UnifyPayPlugin {
    static UnifyPayPlugin instance;
    private UnifyPayRequest lastRequest;

    public static UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        lastRequest = request;
    }

    public UnifyPayRequest getLastRequest() {
        return lastRequest;
    }
}
