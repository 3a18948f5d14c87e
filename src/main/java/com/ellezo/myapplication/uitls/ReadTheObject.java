package com.ellezo.myapplication.uitls;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps Serializable objects (e.g. "DuoMa", "User") as files named by their key in the app's files
 * directory.
 */
public class ReadTheObject {

    public static boolean saveObject(String key, Object o, Context context) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), key)))) {
            out.writeObject(o);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The object saved under key, or null when there is none or it cannot be read.
     */
    @SuppressWarnings("unchecked")
    public static <T> T readObject(String key, Context context) {
        File file = new File(context.getFilesDir(), key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (T) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void remove(String key, Context context) {
        new File(context.getFilesDir(), key).delete();
    }
}
