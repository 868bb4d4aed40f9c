// Stand-in for com.adjust.sdk.AdjustAdRevenue (Adjust attribution SDK): one ad revenue with its source, network,
// unit and placement, kept as given and readable once Adjust has taken it.
package com.adjust.sdk;

public final class AdjustAdRevenue {
    private final String source;
    private Double revenue;
    private String currency;
    private String adRevenueNetwork;
    private String adRevenueUnit;
    private String adRevenuePlacement;

    public AdjustAdRevenue(String source) {
        this.source = source;
    }

    public void setRevenue(Double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setAdRevenueNetwork(String adRevenueNetwork) {
        this.adRevenueNetwork = adRevenueNetwork;
    }

    public void setAdRevenueUnit(String adRevenueUnit) {
        this.adRevenueUnit = adRevenueUnit;
    }

    public void setAdRevenuePlacement(String adRevenuePlacement) {
        this.adRevenuePlacement = adRevenuePlacement;
    }

    public String getSource() {
        return this.source;
    }

    public Double getRevenue() {
        return this.revenue;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getAdRevenueNetwork() {
        return this.adRevenueNetwork;
    }

    public String getAdRevenueUnit() {
        return this.adRevenueUnit;
    }

    public String getAdRevenuePlacement() {
        return this.adRevenuePlacement;
    }
}
