package com.brisarel.app.clean;

import android.view.ViewGroup;

import com.brisarel.app.ads.AdStateListener;

public interface NativeAdRenderer extends AdStateListener {
    void renderTo(ViewGroup container);

    /** Where the ad is shown from and what led there, reported with its events. */
    void setSource(String source);

    void setScene(String scene);
}
