/*
 * Stand-in for the GPrinter printer SDK (com.gprinter), a printer device not rebuilt here: the
 * open port to a printer. Nothing is sent to a device; the bytes written are kept in memory, in
 * order, so a run can read what was printed (getWritten).
 */
package com.gprinter.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

public class PortManager {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();

    public synchronized void writeDataImmediately(Vector<Byte> data) throws IOException {
        for (Byte b : data) {
            written.write(b);
        }
    }

    public synchronized byte[] getWritten() {
        return written.toByteArray();
    }
}
