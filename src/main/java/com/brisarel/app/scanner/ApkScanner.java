package com.brisarel.app.scanner;

import android.annotation.SuppressLint;

import com.brisarel.app.flow.Flow;
import com.brisarel.app.flow.FlowKt;
import com.brisarel.app.storage.FileItem;

public final class ApkScanner {
    public static final ApkScanner instance = new ApkScanner();

    public final Flow<FileItem> apkSDCardFlow() {
        return FlowKt.flow(new ApkSdCardFlow(null));
    }

    @SuppressLint(value={"Range"})
    public final Flow<FileItem> scanApkSDCardFlow() {
        return FlowKt.flatMapMerge$default(this.apkSDCardFlow(), 0, new ScanFlowMapper(null), 1, null);
    }
}
