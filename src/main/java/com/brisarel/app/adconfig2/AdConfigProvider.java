/*
 * Keeps a process-wide map of parsed placement settings keyed by source key. Callers first store
 * the key set with setKeys or setPlacementIds. reloadAll or refresh then rebuilds the map by
 * running ConfigParser on each key, and getConfig and getPlacementConfig read from the map.
 */
package com.brisarel.app.adconfig2;

import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

import java.util.HashMap;
import java.util.HashSet;

public final class AdConfigProvider {
    public static HashMap<String, PlacementConfig> configs = new HashMap<>();

    public static HashSet<String> keys;

    public AdConfigProvider() {
    }

    public static final void loadConfig(String key) {
        PlacementConfig config = ConfigParser.parseConfig(key);
        // A blank or unparsable key stores nothing, so looking it up returns null.
        if (config != null) {
            configs.put(key, config);
        }

    }

    public static final synchronized void reloadAll() {
        // Clearing first means a key whose parse now fails returns null instead of its earlier
        // settings. A null key set leaves the map empty, and empty keys are skipped.
        configs.clear();
        Iterable<String> keySet = keys;
        if (keySet != null) {
            for (String key : keySet) {
                if (key.length() > 0) {
                    loadConfig(key);
                }
            }
        }

    }

    public static final synchronized PlacementConfig getConfig(String key) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return configs.get(key);
    }

    // The names AdSdk and the ad policy use.
    public static final PlacementConfig getPlacementConfig(String key) {
        return getConfig(key);
    }

    public static final void setPlacementIds(HashSet<String> key) {
        setKeys(key);
    }

    public static final void refresh() {
        reloadAll();
    }

    public static final synchronized void setKeys(HashSet<String> key) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        keys = key;
    }
}
