/*
 * Bundles an image, username and note, fixed at construction with no getters, so only reflection
 * reads them.
 */
package com.ellezo.myapplication.data;

public class UserInfo {

    private String image;
    private String username;
    private String note;

    public UserInfo(String image, String username, String note) {
        this.image = image;
        this.username = username;
        this.note = note;
    }
}
