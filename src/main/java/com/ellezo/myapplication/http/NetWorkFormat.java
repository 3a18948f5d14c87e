/*
 * Classifies network outcomes; each constant carries a fixed message from getEpithet that the
 * callbacks show or log.
 */
package com.ellezo.myapplication.http;

public enum NetWorkFormat {
    NOFUWUQI("服务器消失了"),
    NOWIFI("网络错误"),
    ERRORDATA("数据异常～"),
    NODATA("数据为空～"),
    PAGEDESTROY("页面销毁～");

    private final String epithet;

    public String getEpithet() {
        return epithet;
    }

    NetWorkFormat(String epithet) {
        this.epithet = epithet;
    }
}
