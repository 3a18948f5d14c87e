/*
 * Holds one printer connection in static fields. connect stores the device and calls onConnecting
 * at once. Then, on the single ThreadPoolManager worker, it checks the MAC address and either sets
 * portManager or reports failure; both outcomes reach the listener on the main thread. close
 * reports onDisconnect through the listener of the device last passed to connect.
 */
package com.ellezo.myapplication.fragment.logistics;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import com.gprinter.bean.PrinterDevices;
import com.gprinter.io.PortManager;
import com.gprinter.utils.CallbackListener;

/**
 * 打印机连接：connect 在后台线程打开端口，连接结果经 CallbackListener 回到主线程。
 * getPortManager 在连接成功前和 close 之后为 null。
 */
public class Printer {
    private static Printer printer;
    /**
     * Volatile because it is written on the worker thread and read by getPortManager from other
     * threads.
     */
    private static volatile PortManager portManager;
    private static PrinterDevices devices;
    /**
     * Bound to the main looper, so every listener callback runs on the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static Printer getInstance() {
        if (printer == null) {
            printer = new Printer();
        }
        return printer;
    }

    public static PortManager getPortManager() {
        return portManager;
    }

    /**
     * A new connection replaces any open port. An invalid MAC address reports onFailure.
     */
    public static void connect(PrinterDevices printerDevices) {
        devices = printerDevices;
        CallbackListener listener = printerDevices.getCallbackListener();
        listener.onConnecting();
        ThreadPoolManager.getInstance().addTask(() -> {
            if (BluetoothAdapter.checkBluetoothAddress(printerDevices.getMacAddress())) {
                portManager = new PortManager();
                handler.post(() -> listener.onSuccess(printerDevices));
            } else {
                handler.post(listener::onFailure);
            }
        });
    }

    public static void close() {
        if (portManager != null) {
            portManager = null;
            handler.post(devices.getCallbackListener()::onDisconnect);
        }
    }
}
