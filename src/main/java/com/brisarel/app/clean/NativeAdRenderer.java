package com.brisarel.app.clean;

import android.view.ViewGroup;

import com.brisarel.app.ads.AdStateListener;

public interface NativeAdRenderer extends AdStateListener {
    void renderTo(ViewGroup container);
}
