/*
 * Receives the events of a fresh scan started by AppSyncManager.runSync. It turns each ScanResult
 * into an AppInfo, keeps it in memory, inserts it through the DAO on the manager's executor and
 * forwards it to the BatchCallback. It calls the BatchCallback directly rather than through the
 * main Handler. Each of onAllApps, onError and onFinished clears the manager's syncing flag so
 * startSync can run again.
 */
package com.brisarel.app.sync;

import com.brisarel.app.batch.BatchBase;
import com.brisarel.app.batch.BatchCallback;
import com.brisarel.app.v4.AppInfo;
import com.brisarel.app.prefs.Preferences;
import com.brisarel.app.scan.ScanResult;
import com.brisarel.app.text.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class SyncCollector extends BatchBase {
    public final List<AppInfo> infos = new ArrayList<>();
    public final AppSyncManager manager;
    public final BatchCallback callback;

    public SyncCollector(AppSyncManager manager, BatchCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public static final void insertInfo(AppSyncManager appSyncManager, AppInfo appInfo) {
        appSyncManager.getDao().insert(appInfo);
    }

    @Override
    public void onAllApps(List<ScanResult> list) {
        // The scan's own list is ignored. After a timestamp is stored, the callback receives the
        // AppInfo list gathered item by item.
        Preferences.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        this.manager.syncing = false;
        this.callback.onResult(this.infos);
    }

    @Override
    public void onError(int i, String str) {
        this.manager.syncing = false;
        this.callback.onError(i, str);
    }

    @Override
    public void onFinished() {
        this.manager.syncing = false;
        this.callback.onStop();
    }

    @Override
    public void onItemChanged(int i, int i2, ScanResult scanResult) {
        AppInfo appInfo = this.manager.toAppInfo(scanResult);
        appInfo.isApk = false;
        this.infos.add(appInfo);
        // Inserts run on the executor, so the row may not be written yet when the callback
        // receives the item.
        this.manager.getExecutor().execute(() -> insertInfo(this.manager, appInfo));
        this.callback.onItemChanged(i, i2, appInfo);
    }
}
