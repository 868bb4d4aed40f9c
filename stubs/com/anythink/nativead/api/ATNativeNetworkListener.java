// Stand-in for com.anythink.nativead.api.ATNativeNetworkListener (TopOn/AnyThink ads SDK; not served): the answer
// to ATNative.makeAdRequest.
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
