/*
 * Starts the app through AppRun's start() and waits until the server has been asked for the
 * promotion by date. It then logs every visible non-empty text in MainActivity's window and
 * renders that window to a PNG.
 */
package com.ellezo.myapplication;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: starts the stand-in server, launches the launcher activity, goes on to
 * MainActivity, prints the texts the screen shows and saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppRun {

    @Test
    public void run() throws Exception {
        MainActivity main = start();
        // Without this wait, the texts and the image could be taken before the home screen's
        // promotion request has gone out.
        waitFor(() -> server.hits("promotionalEvent/getAppPromotionByDate") > 0);
        View root = main.getWindow().getDecorView();
        print(root);
        // The bitmap takes the decor view's laid-out size; the class's NATIVE graphics mode is
        // what lets draw put real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if target
        // does not exist there.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/start.png");
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is not visible, so the whole subtree of
        // a hidden fragment is skipped.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextViews too, so they are printed under their own simple
        // class name.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
