/*
 * Process-wide singleton that puts plain text on the system clipboard under the label "text".
 */
package com.ellezo.myapplication.uitls;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Copies text to the system clipboard.
 */
public class CopyLinkTextHelper {
    private static CopyLinkTextHelper instance;
    private final Context context;

    private CopyLinkTextHelper(Context context) {
        // Only the application context is kept, so the static instance does not keep an Activity
        // alive.
        this.context = context.getApplicationContext();
    }

    public synchronized static CopyLinkTextHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CopyLinkTextHelper(context);
        }
        return instance;
    }

    public void CopyText(String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
