/*
 * Stand-in for the GPrinter printer SDK (com.gprinter), not served by the registry here: bytes as
 * lower-case hex, two digits a byte, no separator.
 */
package com.gprinter.utils;

public class SDKUtils {
    private SDKUtils() {}

    public static String bytesToHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
