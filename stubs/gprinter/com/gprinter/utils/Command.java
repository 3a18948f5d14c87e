/*
 * Stand-in for the GPrinter printer SDK (com.gprinter), not served by the registry here: the
 * printer's command set (TSC = label printer commands).
 */
package com.gprinter.utils;

public enum Command {
    TSC
}
