/*
 * Builds a PlacementConfig from the text that TokenFacade resolves for a source key. parseConfig
 * reads the scalar settings, then passes each array that is present to parseItems, which calls
 * parseItem for every object entry. Any exception thrown while reading the JSON makes the whole
 * result null rather than a partly filled config.
 */
package com.brisarel.app.adconfig2;

import com.brisarel.app.analytics3.TokenFacade;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.brisarel.app.text.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigParser {
    /**
     * An empty array returns null, not an empty list, so PlacementConfig's tier fallback treats it
     * like a missing list. Entries that are not objects are skipped, so a non-empty array holding
     * no objects yields an empty, non-null list.
     */
    public static final List<AdConfig> parseItems(JSONArray items) {
        List<AdConfig> list;
        if (items.length() > 0) {
            list = new ArrayList<>();
            int length = items.length();
            for (int i = 0; i < length; ++i) {
                AdConfig parsed;
                JSONObject itemJson = items.optJSONObject(i);
                if (itemJson != null) {
                    parsed = parseItem(itemJson);
                } else {
                    parsed = null;
                }
                if (parsed != null) {
                    list.add(parsed);
                }
            }
        } else {
            list = null;
        }
        return list;
    }

    /**
     * Only name and location must be non-empty; label and size are not checked. The parsing
     * methods here do not call this, so the lists they build can contain items that fail it.
     */
    public static final boolean isValidItem(AdConfig item) {
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return item.getName().length() > 0 && item.getLocation().length() > 0;
    }

    /**
     * Missing fields become empty strings or zero, because optString and optLong return defaults.
     * An object with no fields therefore still yields an AdConfig, and this method never returns
     * null.
     */
    public static final AdConfig parseItem(JSONObject item) {
        AdConfig ad = new AdConfig();
        String name = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ad.setName(name);
        String label = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ad.setLabel(label);
        String location = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(location, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ad.setLocation(location);
        long size = item.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ad.setSize(size);
        return ad;
    }

    public static final PlacementConfig parseConfig(String sourceKey) {
        Intrinsics.checkNotNullParameter(sourceKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String raw = TokenFacade.resolve(sourceKey);
        // Empty or whitespace-only text means the key has no settings, so null is returned without
        // trying to parse it.
        if (raw.length() != 0 && !StringsKt.isBlank(raw)) {
            try {
                JSONObject json = new JSONObject(raw);
                PlacementConfig config = new PlacementConfig();
                // Enabled defaults to true when the field is absent, while the numeric fields
                // default to zero.
                config.setEnabled(json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                config.setEndTime(json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{})));
                config.setCacheDuration(json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{})));
                config.setRefreshInterval(json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{})));
                long startTime = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
                config.setStartTime(startTime);
                int retryCount = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                config.setRetryCount(retryCount);
                // The key is kept so the config can later report it through getId.
                config.setSourceKey(sourceKey);
                JSONArray primaryArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An absent array leaves that tier's list null.
                if (primaryArray != null) {
                    config.setPrimaryItems(parseItems(primaryArray));
                }

                JSONArray secondaryArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (secondaryArray != null) {
                    config.setSecondaryItems(parseItems(secondaryArray));
                }

                JSONArray tertiaryArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (tertiaryArray != null) {
                    config.setTertiaryItems(parseItems(tertiaryArray));
                }

                return config;
            } catch (Exception e) {
                return null;
            }
        }

        return null;
    }
}
