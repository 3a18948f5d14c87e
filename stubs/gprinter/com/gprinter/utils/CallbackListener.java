/*
 * Stand-in for the GPrinter printer SDK (com.gprinter), a printer device SDK not served by the
 * registry here and not rebuilt: the steps of connecting to a printer.
 */
package com.gprinter.utils;

import com.gprinter.bean.PrinterDevices;

public interface CallbackListener {
    void onConnecting();

    void onCheckCommand();

    void onSuccess(PrinterDevices printerDevices);

    void onReceive(byte[] bytes);

    void onFailure();

    void onDisconnect();
}
