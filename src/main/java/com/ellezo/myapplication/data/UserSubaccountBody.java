/*
 * Holds either a page number or an id with a phone number, depending on the constructor used;
 * fields the other constructor would set stay 0 or null.
 */
package com.ellezo.myapplication.data;

public class UserSubaccountBody {

    private int pageNum;
    private int id;
    private String iphone;

    /**
     * id stays 0 and iphone null here.
     */
    public UserSubaccountBody(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * pageNum stays 0 here.
     */
    public UserSubaccountBody(int id, String iphone) {
        this.id = id;
        this.iphone = iphone;
    }
}
