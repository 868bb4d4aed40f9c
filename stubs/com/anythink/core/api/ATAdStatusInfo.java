// Stand-in for com.anythink.core.api.ATAdStatusInfo (TopOn/AnyThink ads SDK; not served): whether an ad is loading
// or ready, and the info of the ready ad.
package com.anythink.core.api;

public final class ATAdStatusInfo {
    private final boolean loading;
    private final boolean ready;
    private final ATAdInfo topAdInfo;

    public ATAdStatusInfo(boolean loading, boolean ready, ATAdInfo topAdInfo) {
        this.loading = loading;
        this.ready = ready;
        this.topAdInfo = topAdInfo;
    }

    public ATAdInfo getATTopAdInfo() {
        return this.topAdInfo;
    }
}
