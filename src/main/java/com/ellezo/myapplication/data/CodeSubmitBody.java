/*
 * Holds one activation code string, set only by the constructor.
 */
package com.ellezo.myapplication.data;

public class CodeSubmitBody {

    private String activationCode;

    public CodeSubmitBody(String activationCode) {
        this.activationCode = activationCode;
    }
}
