/*
 * Supplies the settings map for RemoteSettings' Lazy by returning SettingsHolder's current values
 * when the Lazy first evaluates.
 */
package com.brisarel.app.analytics2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.brisarel.app.settings.SettingsHolder;

import java.util.Map;

public final class SettingsSupplier extends Lambda<Map<String, ? extends Object>> implements Function0<Map<String, ? extends Object>> {
    public static final SettingsSupplier INSTANCE = new SettingsSupplier();

    public SettingsSupplier() {
        super(0);
    }

    @Override
    public final Map<String, Object> invoke() {
        return SettingsHolder.getInstance().getValues();
    }
}
