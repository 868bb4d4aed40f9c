/*
 * Reports a load timeout, a successful load with its listener, or a failure result.
 */
package com.brisarel.app.ads;

public interface TimeoutCallback {
    void onTimeout();

    void onLoaded(AdStateListener listener);

    void onLoadFailed(AdError2 result);
}
