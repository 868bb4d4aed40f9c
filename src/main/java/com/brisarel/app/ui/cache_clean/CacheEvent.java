/*
 * Events sent to CacheCleanViewModel.onEvent, whose only shown subtype, Refresh, makes the view
 * model recompute its state.
 */
package com.brisarel.app.ui.cache_clean;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public abstract class CacheEvent {
    public CacheEvent() {
    }

    public CacheEvent(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    @StabilityInferred(parameters = 0)
    public static final class Refresh extends CacheEvent {
        /**
         * Shared instance that onEvent compares against with equality.
         */
        public static final Refresh INSTANCE = new Refresh();

        public Refresh() {
            super(null);
        }
    }
}
