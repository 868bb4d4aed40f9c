package com.brisarel.app.common;

import com.brisarel.app.scan.ScanResult;

import java.util.List;

/**
 * Listener of a cloud scan (api.ApiClient.startScan): refresh when the scan starts, onItemChanged
 * for each scanned app with its 1-based position and the total, onAllApps with every result at the
 * end, onError when the scan cannot be done, onFinished when it was stopped before the end.
 */
public abstract class BaseComponent {

    public abstract void refresh();

    public void onItemChanged(int position, int total, ScanResult result) {
    }

    public void onAllApps(List<ScanResult> results) {
    }

    public void onError(int errorCode, String message) {
    }

    public void onFinished() {
    }
}
