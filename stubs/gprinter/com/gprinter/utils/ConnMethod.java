/*
 * Stand-in for the GPrinter printer SDK (com.gprinter), not served by the registry here: how a
 * printer is reached.
 */
package com.gprinter.utils;

public enum ConnMethod {
    BLUETOOTH
}
