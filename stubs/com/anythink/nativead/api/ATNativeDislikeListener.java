// Stand-in for com.anythink.nativead.api.ATNativeDislikeListener (TopOn/AnyThink ads SDK; not served): told when
// the user closes a native ad.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public abstract class ATNativeDislikeListener {
    public abstract void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity);
}
