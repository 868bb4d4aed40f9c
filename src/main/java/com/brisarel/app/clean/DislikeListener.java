/*
 * Dislike listener whose close-button callback is empty, so close clicks get no handling here.
 */
package com.brisarel.app.clean;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;

public final class DislikeListener extends ATNativeDislikeListener {

    @Override
    public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
    }
}
