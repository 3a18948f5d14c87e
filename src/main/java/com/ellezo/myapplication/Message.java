/*
 * Event posted on EventBus that carries a numeric id, such as 1 or 6 handled by MainActivity, and
 * an optional Bundle.
 */
package com.ellezo.myapplication;

import android.os.Bundle;

public class Message {

    public int id;

    public Bundle bundle;

    public Message(int id) {
        this.id = id;
    }

    public Message(int id, Bundle bundle) {
        this.id = id;
        this.bundle = bundle;
    }
}
