/*
 * Callbacks through which an ad holder reports its availability and any show or load failure.
 */
package com.brisarel.app.ads;

public interface AdStateListener {
    boolean isAvailable();

    void onShowFailed(String message);

    void onLoadFailed(String message);
}
