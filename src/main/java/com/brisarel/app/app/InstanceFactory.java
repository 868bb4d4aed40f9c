/*
 * Singleton no-argument function that builds a new AppComponent on each call; VentureApplication
 * hands it to lazy, so only the first call matters.
 */
package com.brisarel.app.app;

import com.brisarel.app.component.AppComponent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the application component on first use.
public final class InstanceFactory extends Lambda<AppComponent> implements Function0<AppComponent> {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    @Override
    public final AppComponent invoke() {
        return new AppComponent();
    }
}
