package com.brisarel.app.ads;

import com.brisarel.app.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

public final class AdRequestInfo {
    public final String placementId;
    public String payload;
    public final String networkName;
    public final String unitId;
    public final String adSourceId;
    public final double bidPrice;
    public final double floorPrice;
    public final String adFormat;
    public final String requestId;
    public final String networkPlacementId;
    public final String segmentId;
    public int retryCount;
    public long loadTime;

    public AdRequestInfo(String placementId, String networkName, String unitId, String adSourceId, double bidPrice, double floorPrice, String adFormat, String requestId, String networkPlacementId, String segmentId) {
        Intrinsics.i(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.i(networkName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.i(unitId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.i(adSourceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.i(adFormat, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.i(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.i(networkPlacementId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.i(segmentId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.placementId = placementId;
        this.networkName = networkName;
        this.unitId = unitId;
        this.adSourceId = adSourceId;
        this.bidPrice = bidPrice;
        this.floorPrice = floorPrice;
        this.adFormat = adFormat;
        this.requestId = requestId;
        this.networkPlacementId = networkPlacementId;
        this.segmentId = segmentId;
        this.payload = "";
    }

    public final void setPayload(String payload) {
        Intrinsics.i(payload, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.payload = payload;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public final void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
