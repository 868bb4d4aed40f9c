/*
 * One network exclusion: a firm name and the epoch-millisecond time after which
 * AdPolicy.applyNetworkFilter stops excluding it.
 */
package com.brisarel.app.ads;

public final class FilterEntry {
    public long expireTime;
    public String networkFirmId;

    public final long getExpireTime() {
        return this.expireTime;
    }

    public final String getNetworkFirmId() {
        return this.networkFirmId;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
