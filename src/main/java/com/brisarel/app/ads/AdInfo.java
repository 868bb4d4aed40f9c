/*
 * Holds what is known about one ad. The placement, network, unit and source ids are fixed at
 * construction; the revenue and targeting fields stay mutable, and fillFromAdInfo overwrites them
 * from an AnyThink ATAdInfo. The mask constructor fills defaults for optional parameters, so a
 * caller can pass only the ids it knows. Getters expose the fields, and extra is the only one with
 * a setter.
 */
package com.brisarel.app.ads;

import com.anythink.core.api.ATAdInfo;
import com.brisarel.app.analytics3.TokenUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

public final class AdInfo {
    public final String placementId;
    public final String networkName;
    public final String unitId;
    public String topOnPlacementId;
    public String networkFirmId;
    public double ecpm;
    public String topOnAdFormat;
    public double publisherRevenue;
    public final String adSourceId;
    public String segmentId;
    public String abTestId;
    public String networkPlacementId;
    public String extra;

    public AdInfo(String placementId, String networkName, String unitId, String topOnPlacementId, String networkFirmId, double ecpm, String topOnAdFormat, double publisherRevenue, String adSourceId, String segmentId, String abTestId, String networkPlacementId, String extra) {
        // Kotlin null checks throw before any field is set when any of these five ids is null;
        // networkFirmId and the later strings are not checked and may be null.
        Intrinsics.checkNotNullParameter(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(networkName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(unitId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(topOnPlacementId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(adSourceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.placementId = placementId;
        this.networkName = networkName;
        this.unitId = unitId;
        this.topOnPlacementId = topOnPlacementId;
        this.networkFirmId = networkFirmId;
        this.ecpm = ecpm;
        this.topOnAdFormat = topOnAdFormat;
        this.publisherRevenue = publisherRevenue;
        this.adSourceId = adSourceId;
        this.segmentId = segmentId;
        this.abTestId = abTestId;
        this.networkPlacementId = networkPlacementId;
        this.extra = extra;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public AdInfo(String placementId, String networkName, String unitId, String topOnPlacementId, String networkFirmId, double ecpm, String topOnAdFormat, double publisherRevenue, String adSourceId, String segmentId, String abTestId, String networkPlacementId, String extra, int mask, DefaultConstructorMarker marker) {
        // Bit 1<<n replaces parameter n, counting from zero, so 16 replaces networkFirmId and 4096
        // replaces extra. For example, mask 48 (16+32) gives networkFirmId "" and ecpm 0.0 while
        // every other value passes through. The first four ids have no bit and are always taken as
        // given.
        this(placementId, networkName, unitId, topOnPlacementId,
                (mask & 16) != 0 ? "" : networkFirmId,
                (mask & 32) != 0 ? 0.0D : ecpm,
                (mask & 64) != 0 ? "" : topOnAdFormat,
                (mask & 128) != 0 ? 0.0D : publisherRevenue,
                (mask & 256) != 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : adSourceId,
                (mask & 512) != 0 ? "" : segmentId,
                (mask & 1024) != 0 ? "" : abTestId,
                (mask & 2048) != 0 ? "" : networkPlacementId,
                (mask & 4096) != 0 ? "" : extra);
    }

    /**
     * Returns the same value as getPlacementId.
     */
    public final String getAdId() {
        return this.placementId;
    }

    public final String getPlacementId() {
        return this.placementId;
    }

    public final String getNetworkName() {
        return this.networkName;
    }

    public final String getUnitId() {
        return this.unitId;
    }

    public final String getTopOnPlacementId() {
        return this.topOnPlacementId;
    }

    public final String getNetworkFirmId() {
        return this.networkFirmId;
    }

    public final double getEcpm() {
        return this.ecpm;
    }

    public final String getAdSourceId() {
        return this.adSourceId;
    }

    public final double getPublisherRevenue() {
        return this.publisherRevenue;
    }

    public final String getSegmentId() {
        return this.segmentId;
    }

    public final String getAbTestId() {
        return this.abTestId;
    }

    public final String getNetworkPlacementId() {
        return this.networkPlacementId;
    }

    public final String getExtra() {
        return this.extra;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Copies the post-load details from the mediation ad info and overwrites any earlier values;
     * placementId, networkName, unitId and adSourceId are final and keep their constructor values.
     */
    public final void fillFromAdInfo(final ATAdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String topOnPlacementId = adInfo.getTopOnPlacementId();
        Intrinsics.checkNotNullExpressionValue(topOnPlacementId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.topOnPlacementId = topOnPlacementId;
        // The numeric firm id is converted to a name through TokenUtil.codeToName before it is
        // stored.
        this.networkFirmId = TokenUtil.codeToName(adInfo.getNetworkFirmId());
        this.ecpm = adInfo.getEcpm();
        Double revenue = adInfo.getPublisherRevenue();
        // A missing revenue is stored as 0.0, because the field is a primitive double.
        this.publisherRevenue = revenue == null ? 0.0D : revenue.doubleValue();
        this.topOnAdFormat = adInfo.getTopOnAdFormat();
        // String.valueOf stores the segment and A/B test ids as text rather than as their original
        // type.
        this.segmentId = String.valueOf(adInfo.getSegmentId());
        this.abTestId = String.valueOf(adInfo.getABTestId());
        this.networkPlacementId = adInfo.getNetworkPlacementId();
    }

    @Override
    public String toString() {
        // Delegates to Object.toString, so the output is the class name and hash code, not the
        // field values.
        return super.toString();
    }
}
