package com.brisarel.app.settings;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The remote settings of the app, by key: what the last fetch of the remote config gave
 * (StartupTasks, at start and on each refresh).
 */
public final class SettingsHolder {
    private static final SettingsHolder INSTANCE = new SettingsHolder();

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private SettingsHolder() {
    }

    public static SettingsHolder getInstance() {
        return INSTANCE;
    }

    public final Map<String, Object> getValues() {
        return Collections.unmodifiableMap(this.values);
    }

    /** Takes a new set of settings in place of the old, as a fetch of the remote config does. */
    public final void update(Map<String, ?> settings) {
        this.values.clear();
        this.values.putAll(settings);
    }
}
