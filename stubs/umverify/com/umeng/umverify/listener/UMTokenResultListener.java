/*
 * Stand-in for Umeng's one-click phone login SDK (com.umeng.umverify), not served by the registry
 * here: receives the token of UMVerifyHelper.getLoginToken.
 */
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String token);

    void onTokenFailed(String message);
}
