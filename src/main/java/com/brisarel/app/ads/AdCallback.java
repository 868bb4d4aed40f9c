/*
 * Receives ad lifecycle notifications, each carrying the impression's lazily built AdRequestInfo.
 */
package com.brisarel.app.ads;

public interface AdCallback {
    void onFail(AdRequestInfo info);

    void onUpdate(AdRequestInfo info);

    void onShown(AdRequestInfo info);

    void onDismissed(AdRequestInfo info);
}
