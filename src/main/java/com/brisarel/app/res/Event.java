/*
 * Closed set of one-shot events the activity passes to LastStepViewModel through dispatch. Finish
 * is sent after routing, or when an interstitial is missing, fails or is dismissed. Done is sent
 * when the loading animation ends. Each is a singleton.
 */
package com.brisarel.app.res;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public abstract class Event {
    public Event() {
    }

    public Event(DefaultConstructorMarker marker) {
        this();
    }

    @StabilityInferred(parameters = 0)
    public static final class Finish extends Event {
        public static final Finish INSTANCE = new Finish();

        public Finish() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Done extends Event {
        public static final Done INSTANCE = new Done();

        public Done() {
            super(null);
        }
    }
}
