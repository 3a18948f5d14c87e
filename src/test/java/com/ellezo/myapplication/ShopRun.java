package com.ellezo.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.dialog.PhotoAlbumDialog;
import com.ellezo.myapplication.fragment.MyFragment;
import com.ellezo.myapplication.fragment.shop.ShopFragment;
import com.ellezo.myapplication.fragment.shop.ShopSettingFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

/** Helpers shared by ShopTest and ShopMoreTest: the merchant's shop dashboard and its screens. */
public abstract class ShopRun extends AppRun {

    static MainActivity openShop(String token) {
        saveUser(token, 2);
        MainActivity main = start();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.tab_mine);
        main.getSupportFragmentManager().executePendingTransactions();
        waitFor(() -> shop(main) != null && shop(main).getView() != null);
        return main;
    }

    static ShopFragment shop(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return (ShopFragment) f.getChildFragmentManager().findFragmentByTag(ShopFragment.class.getName());
            }
        }
        return null;
    }

    /** The dashboard has its shop (the header shows the name once getBusiness answered). */
    static boolean loaded(MainActivity main) {
        return "李记小店".equals(text(shop(main).getView(), R.id.tv_name));
    }

    /** The dashboard's gear opens the shop settings; with resume, the dashboard is paused and resumed first. */
    static GotoActivity openSettings(MainActivity main, boolean resume) {
        waitFor(() -> loaded(main));
        if (resume) {
            resume(main);
        }
        shop(main).getView().findViewById(R.id.shop_setting).performClick();
        GotoActivity settings = next(main, GotoActivity.class);
        assertNotNull(fragment(settings, ShopSettingFragment.class));
        return settings;
    }

    /** Back on an activity (BaseActivity lets one start through per resume). */
    static void resume(Activity activity) {
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(activity);
        in.callActivityOnResume(activity);
    }

    /** The photo flow: tap the cell, grant the camera, pick "camera", return a shot; waits for the upload. */
    String photo(GotoActivity go, Fragment screen, View cell) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        int before = server.hits("fdfs/upload");
        cell.performClick();
        screen.getChildFragmentManager().executePendingTransactions();
        PhotoAlbumDialog album = (PhotoAlbumDialog) screen.getChildFragmentManager().findFragmentByTag(PhotoAlbumDialog.class.getName());
        album.getView().findViewById(R.id.open_camera).performClick();
        Intent camera = shadowOf(go).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        int shown = count(screen, "上传成功！");
        shadowOf(go).receiveResult(camera, Activity.RESULT_OK, new Intent());
        waitFor(() -> server.hits("fdfs/upload") == before + 1 && lastFile() != null);
        waitFor(() -> count(screen, "上传成功！") > shown);
        return lastFile();
    }

    /** Whether a MessageDialog with this text is shown by the screen. */
    static boolean shows(Fragment screen, String message) {
        return count(screen, message) > 0;
    }

    /** How many MessageDialogs with this text the screen shows (each message adds one). */
    static int count(Fragment screen, String message) {
        screen.getChildFragmentManager().executePendingTransactions();
        int n = 0;
        for (Fragment f : screen.getChildFragmentManager().getFragments()) {
            if (f instanceof MessageDialog && f.getView() != null && message.equals(text(f.getView(), R.id.msg))) {
                n++;
            }
        }
        return n;
    }

    /** The address of the last upload (the server keeps them in "uploads"). */
    String lastFile() {
        if (!server.db.has("uploads") || server.db.getAsJsonArray("uploads").size() == 0) {
            return null;
        }
        com.google.gson.JsonArray files = server.db.getAsJsonArray("uploads");
        return files.get(files.size() - 1).getAsString();
    }

    static int rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static View row(RecyclerView rv, int i) {
        rows(rv);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The first record of the server's list whose key has this value. */
    JsonObject find(String list, String key, Object value) {
        for (JsonElement e : server.db.getAsJsonArray(list)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(value))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
