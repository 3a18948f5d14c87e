/*
 * Pairs a phone value with a message code as a two-field body. The values come from the
 * constructor or the setters.
 */
package com.ellezo.myapplication.data;

public class ClickCodeLoginBpdy {

    /**
     * iphone : string
     * messageCode : string
     */


    private String iphone;
    private String messageCode;

    public String getIphone() {
        return iphone;
    }

    public void setIphone(String iphone) {
        this.iphone = iphone;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    /**
     * Stores both arguments exactly as passed; a null argument stays null.
     */
    public ClickCodeLoginBpdy(String iphone, String messageCode) {
        this.iphone = iphone;
        this.messageCode = messageCode;
    }

}
