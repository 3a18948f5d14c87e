/*
 * Carries pid, pageNum and tid, set only through the constructors.
 */
package com.ellezo.myapplication.data;

public class AppPromoLotteryResultBody {

    private int pid;
    private int pageNum;
    private int tid;

    public AppPromoLotteryResultBody(int pid, int pageNum, int tid) {
        this.pid = pid;
        this.pageNum = pageNum;
        this.tid = tid;
    }

    /**
     * Page-only form: pid and tid stay 0.
     */
    public AppPromoLotteryResultBody(int pageNum) {
        this.pageNum = pageNum;
    }
}
