/*
 * Stand-in for Luban (top.zibin.luban), not served by the registry here: the callbacks of one
 * launch(), all called on the main thread.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
