// Stand-in for com.anythink.core.api.ATAdInfo (TopOn/AnyThink ads SDK; not served): what the network tells about
// one filled ad (see ATSDK). There is no segment or A/B test and no network-side placement id here.
package com.anythink.core.api;

public final class ATAdInfo {
    private final String topOnPlacementId;
    private final int networkFirmId;
    private final double ecpm;
    private final Double publisherRevenue;
    private final String topOnAdFormat;

    public ATAdInfo(String topOnPlacementId, int networkFirmId, double ecpm, Double publisherRevenue, String topOnAdFormat) {
        this.topOnPlacementId = topOnPlacementId;
        this.networkFirmId = networkFirmId;
        this.ecpm = ecpm;
        this.publisherRevenue = publisherRevenue;
        this.topOnAdFormat = topOnAdFormat;
    }

    public String getTopOnPlacementId() {
        return this.topOnPlacementId;
    }

    public int getNetworkFirmId() {
        return this.networkFirmId;
    }

    public double getEcpm() {
        return this.ecpm;
    }

    public Double getPublisherRevenue() {
        return this.publisherRevenue;
    }

    public String getTopOnAdFormat() {
        return this.topOnAdFormat;
    }

    public int getSegmentId() {
        return 0;
    }

    public long getABTestId() {
        return 0L;
    }

    public String getNetworkPlacementId() {
        return "";
    }
}
