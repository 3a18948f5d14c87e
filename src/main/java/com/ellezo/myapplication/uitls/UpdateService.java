package com.ellezo.myapplication.uitls;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads a new APK with the system DownloadManager; the finished download's notification opens
 * the installer.
 */
public class UpdateService {
    private final Context context;

    public UpdateService(Context context) {
        this.context = context;
    }

    /**
     * @param name shown as the download's title and used for the file name (name.apk)
     */
    public long download(String url, String name) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(name);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name + ".apk");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return manager.enqueue(request);
    }
}
