/*
 * Holds the settings parsed for one placement: an enabled flag, timing and count values, and three
 * item lists, one per tier. getItemsForTier picks the list for the tier AdSdk currently reports
 * and falls back to the primary list when that tier has none. The accessors near the end expose
 * the same fields under the ad policy's names; for example, getDailyCap returns retryCount and
 * getTimeoutSeconds returns endTime.
 */
package com.brisarel.app.adconfig2;

import com.brisarel.app.ads.AdSdk;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.startup.Tier;
import com.brisarel.app.text.StringDecoder;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class PlacementConfig {
    /**
     * ConfigParser sets this to true when the settings omit it.
     */
    public boolean enabled = true;

    /**
     * Each list is null when its array was absent or empty in the settings.
     */
    public List<AdConfig> primaryItems;
    public List<AdConfig> secondaryItems;
    public List<AdConfig> tertiaryItems;

    public int retryCount;

    public String sourceKey = "";

    public long cacheDuration;

    public long refreshInterval;

    public long endTime;

    public long startTime;

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final List<AdConfig> getPrimaryItems() {
        return this.primaryItems;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final String getSourceKey() {
        return this.sourceKey;
    }

    /**
     * The tier is read on every call, so the same config can return different lists over time.
     * Example: in the SECONDARY tier with secondaryItems null, primaryItems is returned, and if
     * that is also null the result is null.
     */
    public final List<AdConfig> getItemsForTier() {
        Tier tier = AdSdk.currentTier();
        List<AdConfig> items;
        switch (tier) {
            case PRIMARY:
                items = this.primaryItems;
                break;
            case SECONDARY:
                items = this.secondaryItems;
                break;
            case TERTIARY:
                items = this.tertiaryItems;
                break;
            default:
                // Any tier value other than the three listed throws instead of returning a list.
                throw new NoWhenBranchMatchedException();
        }

        // Tiers without their own list fall back to the primary items.
        return items == null ? this.primaryItems : items;
    }

    public final long getCacheDuration() {
        return this.cacheDuration;
    }

    public final long getRefreshInterval() {
        return this.refreshInterval;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setSecondaryItems(List<AdConfig> secondaryItems) {
        this.secondaryItems = secondaryItems;
    }

    public final void setPrimaryItems(List<AdConfig> primaryItems) {
        this.primaryItems = primaryItems;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public final void setSourceKey(String sourceKey) {
        Intrinsics.checkNotNullParameter(sourceKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.sourceKey = sourceKey;
    }

    public final void setCacheDuration(long cacheDuration) {
        this.cacheDuration = cacheDuration;
    }

    public final void setRefreshInterval(long refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final void setTertiaryItems(List<AdConfig> tertiaryItems) {
        this.tertiaryItems = tertiaryItems;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    // The placement as the ad policy reads it.
    public final String getId() {
        return this.sourceKey;
    }

    public final List<AdConfig> getAdConfigs() {
        // Goes through getItemsForTier, so it applies the same tier choice and primary fallback.
        return getItemsForTier();
    }

    public final int getDailyCap() {
        return this.retryCount;
    }

    public final long getTimeoutSeconds() {
        return this.endTime;
    }

    public final long getGlobalInterval() {
        return this.startTime;
    }

    public final long getPlacementInterval() {
        return this.cacheDuration;
    }

    public final long getNetworkInterval() {
        return this.refreshInterval;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
