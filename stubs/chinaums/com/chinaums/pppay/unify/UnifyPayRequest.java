/*
 * Stand-in for ChinaUMS's unified pay plugin (com.chinaums.pppay.unify), a billing SDK not served
 * by the registry here and not rebuilt: one pay request ("04" = Alipay channel, payData = the
 * order data the server gave).
 */
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
