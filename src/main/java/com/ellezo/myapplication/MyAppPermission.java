/*
 * Holds the activity and the runtime permissions it should request, along with a message and a
 * request code that callers can read. PERMS is a public field, and callers such as MainActivity
 * replace it. READ_IMAGES picks the image-reading permission by the running Android version.
 */
package com.ellezo.myapplication;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import pub.devrel.easypermissions.EasyPermissions;

public class MyAppPermission {

    /** Reading the user's photos: READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE before. */
    public static final String READ_IMAGES = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;

    public String PERMISSION_STORAGE_MSG = "请授予权限，否则影响部分使用功能";
    public int PERMISSION_STORAGE_CODE = 10001;


    /**
     * Default list, used unless a caller assigns its own PERMS.
     */
    public String[] PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_SMS,
    };

    private Activity context;

    public MyAppPermission(Activity context) {
        this.context = context;
    }

    public String[] getPERMS() {
        return PERMS;
    }

    private void init() {

        //检查是否已获取所需权限
        EasyPermissions.hasPermissions(context, PERMS);
    }

}
