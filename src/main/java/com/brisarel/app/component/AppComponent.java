package com.brisarel.app.component;

import com.brisarel.app.analytics2.RetentionTracker;

/** The application's component, created on first use by VentureApplication. */
public final class AppComponent {
    /** Counts this start for the day-one and week-one retention events, with their default actions. */
    public void start() {
        RetentionTracker.track$default(null, null, 3, null);
    }
}
