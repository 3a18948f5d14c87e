/*
 * BroadcastReceiver that, for each broadcast it receives, reads the active network from
 * ConnectivityManager and passes one status string to the listener given at construction.
 */
package com.ellezo.myapplication.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reports the connection after each network change: "WIFI", "MOBILE", "OTHER" or "NONE".
 */
public class NetworkReceiver extends BroadcastReceiver {

    public interface NetworkListener {
        void onNetworkChange(String status);
    }

    private final NetworkListener listener;

    public NetworkReceiver(NetworkListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing system service is treated like having no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        String status;
        // A network that is not connected counts as NONE; any connected type other than Wi-Fi or
        // mobile falls to OTHER.
        if (info == null || !info.isConnected()) {
            status = "NONE";
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            status = "WIFI";
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            status = "MOBILE";
        } else {
            status = "OTHER";
        }
        listener.onNetworkChange(status);
    }
}
