package com.brisarel.app.util;

import android.os.Environment;

/** Size figures of the shared (external) storage. */
public final class StorageInfo {
    private StorageInfo() {
    }

    public static long getTotalSize() {
        return Environment.getExternalStorageDirectory().getTotalSpace();
    }

    public static long getAvailableSize() {
        return Environment.getExternalStorageDirectory().getUsableSpace();
    }
}
