/*
 * Carries the details of one ad request. The ids, bid and floor prices, format and request id are
 * fixed at construction; payload, retry count and load time are updated by callers afterwards. The
 * constructor rejects null for every string parameter, and retryCount and loadTime start at 0.
 */
package com.brisarel.app.ads;

import kotlin.jvm.internal.Intrinsics;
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
        Intrinsics.checkNotNullParameter(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(networkName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(unitId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(adSourceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(adFormat, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(requestId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(networkPlacementId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(segmentId, StringDecoder.decode(new byte[]{}, new byte[]{}));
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
        // payload starts as "" rather than null, and setPayload rejects null, so the field is
        // never null.
        this.payload = "";
    }

    public final void setPayload(String payload) {
        Intrinsics.checkNotNullParameter(payload, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.payload = payload;
    }

    /**
     * No range check is made; negative values are stored as given.
     */
    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * Stores the value exactly as passed; no unit or clock is applied here.
     */
    public final void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    @Override
    public String toString() {
        // Delegates to Object.toString, so no field values appear in the output.
        return super.toString();
    }
}
