/*
 * Resolves a picked Uri to a local file path. A file-scheme Uri returns its own path. Any other
 * Uri is queried for its display name, and its stream is copied into the cache directory under
 * that name, or under a timestamped pick_ name when no usable name is found.
 */
package com.ellezo.myapplication.uitls;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked image Uri into a file path: a file Uri gives its own path, a content Uri is
 * copied into the cache directory under its display name.
 */
public class UploadingUtil {

    public String getpicPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        // Fallback name, used when the query gives no row or a null or unusable display name.
        String name = "pick_" + System.currentTimeMillis() + ".jpg";
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                // getName keeps only the last path segment of the display name. The check below
                // then rejects empty, "." and "..", so the file is created directly in the cache
                // directory.
                String display = new File(cursor.getString(0)).getName();
                if (!display.isEmpty() && !".".equals(display) && !"..".equals(display)) {
                    name = display;
                }
            }
        }
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Any failure to open or copy is rethrown unchecked, so callers get an exception
            // instead of a path; a cache file with the same name is overwritten.
            throw new RuntimeException(e);
        }
        return file.getPath();
    }
}
