/*
 * Decides whether a placement may request an ad and records shows in persisted Preferences values.
 * canShowPlacement chains the checks in order: SDK ready, placement config present, enabled and
 * non-empty, then the global, placement and network intervals, then the daily cap. recordShowTime
 * and recordImpression write per-placement timestamps and the daily counter.
 * resetDailyCountIfNeeded clears that counter once its start day is no longer today.
 * applyNetworkFilter pushes the unexpired network exclusions to the AnyThink SDK for one
 * placement.
 */
package com.brisarel.app.ads;

import android.text.format.DateUtils;

import com.anythink.core.api.ATSDK;
import com.brisarel.app.prefs.Preferences;
import com.brisarel.app.analytics3.TokenFacade;
import com.brisarel.app.analytics3.TokenUtil;
import com.brisarel.app.adconfig2.AdConfig;
import com.brisarel.app.adconfig2.AdConfigProvider;
import com.brisarel.app.adconfig2.ConfigParser;
import com.brisarel.app.adconfig2.PlacementConfig;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AdPolicy {
    /**
     * Appended to config.getId() to form the key that holds the start time of the daily window.
     */
    public static final String timeKeySuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Appended to config.getId() to form the key that holds the number of shows counted in the
     * daily window.
     */
    public static final String countKeySuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String emptyTag;

    static {
        emptyTag = "";
    }

    /**
     * Ready only when AdSdk is initialized and enabled and TokenFacade reports enabled;
     * AdSdk.isEnabled as shown returns true unconditionally, so initialization and TokenFacade
     * decide.
     */
    public static final boolean isAdReady() {
        if (!AdSdk.isInitialized()) {
            return false;
        } else if (!AdSdk.isEnabled()) {
            return false;
        } else {
            return TokenFacade.isEnabled();
        }
    }

    /**
     * A zero or negative interval means no wait. Otherwise the result is true once strictly more
     * than intervalSec has passed since the session start. For example, with start 1,000,000 ms
     * and interval 30 s, the result is true from 1,030,001 ms.
     */
    public static final boolean isSessionIntervalPassed(long intervalSec) {
        long durationMs = TimeUnit.SECONDS.toMillis(intervalSec);
        if (durationMs <= 0L) {
            return true;
        }
        long sessionStart = AdSdk.getSessionStartTime();
        return System.currentTimeMillis() - sessionStart - durationMs > 0L;
    }

    public static final boolean canShowAd(AdConfig adConfig) {
        Intrinsics.checkNotNullParameter(adConfig, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The && skips ConfigParser validation when the ad type does not match the fixed type
        // string.
        return Intrinsics.areEqual(adConfig.getAdType(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                && ConfigParser.isValidItem(adConfig);
    }

    // Whether the placement may request an ad now (the splash screen asks before it loads one).
    public static final boolean canShowAd(String placementId) {
        return canShowPlacement(placementId);
    }

    public static final boolean canShowPlacement(String placementId) {
        Intrinsics.checkNotNullParameter(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Checks run in this order and return false at the first failure; a missing config, a null
        // or empty ad list or a disabled config each block the placement before any interval is
        // read.
        if (!isAdReady()) {
            return false;
        } else {
            PlacementConfig config = AdConfigProvider.getPlacementConfig(placementId);
            if (config == null) {
                return false;
            } else {
                Collection<AdConfig> adConfigs = config.getAdConfigs();
                if (adConfigs == null || adConfigs.isEmpty()) {
                    return false;
                } else if (!config.isEnabled()) {
                    return false;
                } else if (!isGlobalIntervalPassed(config.getGlobalInterval())) {
                    return false;
                } else if (!isPlacementIntervalPassed(placementId, config.getPlacementInterval())) {
                    return false;
                } else if (!isNetworkIntervalPassed(placementId, config.getNetworkInterval())) {
                    return false;
                } else {
                    return checkDailyCap(config);
                }
            }
        }
    }

    /**
     * A cap of zero or less means unlimited. Otherwise a stale counter is reset first so earlier
     * days do not count, and the ad is allowed while the count is below the cap: cap 3 allows
     * counts 0, 1 and 2. The counter is keyed by the config id, not the placement id.
     */
    public static final boolean checkDailyCap(PlacementConfig config) {
        Intrinsics.checkNotNullParameter(config, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (config.getDailyCap() <= 0) {
            return true;
        } else {
            resetDailyCountIfNeeded(config);
            String key = config.getId() + countKeySuffix;
            int shownCount = Preferences.getInt(key);
            return config.getDailyCap() > shownCount;
        }
    }

    /**
     * Same arithmetic as isSessionIntervalPassed, but measured from the timestamp that
     * readShownTime returns for this placement.
     */
    public static final boolean isPlacementIntervalPassed(String placementId, long intervalSec) {
        Intrinsics.checkNotNullParameter(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long durationMs = TimeUnit.SECONDS.toMillis(intervalSec);
        if (durationMs <= 0L) {
            return true;
        } else {
            long lastTs = readShownTime(placementId);
            return System.currentTimeMillis() - lastTs - durationMs > 0L;
        }
    }

    /**
     * Same arithmetic, measured from the timestamp that readLoadTime returns for this placement.
     */
    public static final boolean isNetworkIntervalPassed(String placementId, long intervalSec) {
        Intrinsics.checkNotNullParameter(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long durationMs = TimeUnit.SECONDS.toMillis(intervalSec);
        if (durationMs <= 0L) {
            return true;
        } else {
            long lastLoad = readLoadTime(placementId);
            return System.currentTimeMillis() - lastLoad - durationMs > 0L;
        }
    }

    public static final boolean isGlobalIntervalPassed(long intervalSec) {
        long durationMs = TimeUnit.SECONDS.toMillis(intervalSec);
        if (durationMs <= 0L) {
            return true;
        } else {
            long sessionStart = AdSdk.getSessionStartTime();
            return System.currentTimeMillis() - sessionStart - durationMs > 0L;
        }
    }

    /**
     * The key is placementId plus a fixed suffix; readShownTime and readLoadTime each build their
     * key with their own suffix expression.
     */
    public static final long readShownTime(String placementId) {
        return Preferences.getLong(placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static final long readLoadTime(String placementId) {
        return Preferences.getLong(placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the current time under a key built from placementId; it touches neither the daily
     * counter nor the placement config.
     */
    public static final void recordShowTime(String placementId) {
        Intrinsics.checkNotNullParameter(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Preferences.putLong(placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
    }

    /**
     * Does nothing when the placement has no config. Otherwise it stamps the time, resets a stale
     * counter, opens a new daily window at now if none is set, and increments the count. The first
     * show of a day therefore leaves start=now and count=1.
     */
    public static final void recordImpression(String placementId) {
        Intrinsics.checkNotNullParameter(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        PlacementConfig config = AdConfigProvider.getPlacementConfig(placementId);
        if (config != null) {
            long now = System.currentTimeMillis();
            Preferences.putLong(placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), now);
            resetDailyCountIfNeeded(config);
            String timeKey = config.getId() + timeKeySuffix;
            String countKey = config.getId() + countKeySuffix;
            long dayStartTs = Preferences.getLong(timeKey);
            int shownCount = Preferences.getInt(countKey);
            // After a reset the start is 0, so this opens the window that DateUtils.isToday later
            // compares against.
            if (dayStartTs <= 0L) {
                Preferences.putLong(timeKey, now);
            }

            Preferences.putInt(countKey, shownCount + 1);
        }

    }

    /**
     * Rebuilds the exclusion list from scratch on each call and hands it to ATSDK for src's
     * placement; null or empty filters send an empty list.
     */
    public static final void applyNetworkFilter(AdConfig src) {
        Intrinsics.checkNotNullParameter(src, StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<FilterEntry> filterList = AdSdk.getNetworkFilters();
        List<String> firmIds = new ArrayList<>();
        if (filterList != null) {
            for (FilterEntry entry : filterList) {
                // only entries that have not expired yet are filtered out
                if (entry.getExpireTime() > System.currentTimeMillis()) {
                    // Firm names are mapped to numeric codes, and codes of zero or below are
                    // dropped.
                    int firmId = TokenUtil.lookupCode(entry.getNetworkFirmId());
                    if (firmId > 0) {
                        firmIds.add(String.valueOf(firmId));
                    }
                }
            }
        }
        ATSDK.setFilterNetworkFirmIdList(src.getPlacementId(), firmIds);
    }

    // Clears the daily counter when it was started on an earlier day or never.
    public static final void resetDailyCountIfNeeded(PlacementConfig config) {
        String timeKey = config.getId() + timeKeySuffix;
        String countKey = config.getId() + countKeySuffix;
        long dayStartTs = Preferences.getLong(timeKey);
        // An unset or non-positive start is rewritten as 0 together with a count of 0.
        if (dayStartTs <= 0L) {
            Preferences.putLong(timeKey, 0L);
            Preferences.putInt(countKey, 0);
            return;
        }
        // DateUtils.isToday compares against the device's current local day, so a window opened
        // before midnight is cleared at the first check after it.
        if (!DateUtils.isToday(dayStartTs)) {
            Preferences.putLong(timeKey, 0L);
            Preferences.putInt(countKey, 0);
        }
    }
}
