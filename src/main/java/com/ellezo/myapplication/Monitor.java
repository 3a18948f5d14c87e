/*
 * No-argument callback, such as the one MainActivity gives the promotion dialog to run for its
 * action.
 */
package com.ellezo.myapplication;

public interface Monitor {

    void call();

}
