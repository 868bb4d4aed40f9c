/*
 * Callbacks that report ad errors, placement loads and show failures to a listener.
 */
package com.brisarel.app.ads;

public interface AdEventListener {
    void onError(String message);

    void onAdLoad(String placementId);

    void onShowFailed(AdStateListener listener, String message);
}
