/*
 * Reports the start of a show, or a failure together with its native renderer.
 */
package com.brisarel.app.ads;

import com.brisarel.app.clean.NativeAdRenderer;

public interface ShowCallback {
    void onShowStart();

    void onShowFailure(NativeAdRenderer renderer);
}
