// Stand-in for com.adjust.sdk.AdjustEvent (Adjust attribution SDK): an event token with an optional revenue, kept
// as given and readable once Adjust has taken it.
package com.adjust.sdk;

public final class AdjustEvent {
    private final String eventToken;
    private Double revenue;
    private String currency;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public String getEventToken() {
        return this.eventToken;
    }

    public Double getRevenue() {
        return this.revenue;
    }

    public String getCurrency() {
        return this.currency;
    }
}
