package com.ellezo.myapplication.uitls;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentManager;

import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.Monitor;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.fragment.classify.CommodityDetailsFragment;

/**
 * The "DuoMa" JavaScript bridge of the H5 pages. JavaScript calls arrive on a WebView thread, so
 * everything that touches the UI is posted to the main thread.
 */
public class AndroidToJs {
    private final Activity activity;
    private final FragmentManager fragmentManager;
    private final Monitor monitor;
    private String dpi = "";

    public AndroidToJs(Activity activity, FragmentManager fragmentManager, Monitor monitor) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.monitor = monitor;
    }

    /**
     * The full-screen size, "height*width" in px, set before the page is enlarged.
     */
    public void setDpi(String dpi) {
        this.dpi = dpi;
    }

    @JavascriptInterface
    public String getDpi() {
        return dpi;
    }

    /**
     * The page leaves full screen; the owner shrinks the WebView again.
     */
    @JavascriptInterface
    public void exit() {
        activity.runOnUiThread(monitor::call);
    }

    /**
     * Opens the details screen of a product shown in the page.
     */
    @JavascriptInterface
    public void goodsDetails(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("HeiSe", "1");
        bundle.putInt("id", Integer.parseInt(id.trim()));
        bundle.putString("fragment", CommodityDetailsFragment.class.getName());
        bundle.putBoolean("indicator", true);
        bundle.putInt("type", 1);
        Intent intent = new Intent(activity, GotoActivity.class);
        intent.putExtra("Bundle", bundle);
        activity.runOnUiThread(() -> activity.startActivity(intent));
    }

    /**
     * Shows a message from the page in the app's dialog.
     */
    @JavascriptInterface
    public void showMessage(String message) {
        activity.runOnUiThread(() -> new MessageDialog(message).show(fragmentManager, MessageDialog.class.getName()));
    }
}
