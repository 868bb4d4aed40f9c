/*
 * Provides a shared instance whose flows read file entries from the media store and pass each one
 * through its own single-item flow, merged back into one stream.
 */
package com.brisarel.app.scanner;

import android.annotation.SuppressLint;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import com.brisarel.app.storage.FileItem;

public final class ApkScanner {
    public static final ApkScanner instance = new ApkScanner();

    public final Flow<FileItem> apkSDCardFlow() {
        return FlowKt.flow(new ApkSdCardFlow(null));
    }

    @SuppressLint(value={"Range"})
    public final Flow<FileItem> scanApkSDCardFlow() {
        return FlowKt.flatMapMerge(this.apkSDCardFlow(), FlowKt.getDEFAULT_CONCURRENCY(), new ScanFlowMapper(null));
    }
}
