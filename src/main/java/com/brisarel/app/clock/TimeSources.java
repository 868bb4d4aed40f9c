/*
 * Static constructors for the two clocks; each call returns a new instance and never null.
 */
package com.brisarel.app.clock;

public abstract class TimeSources {
    public static TimeSource wallClock() {
        return new WallTimeSource();
    }

    public static TimeSource elapsedClock() {
        return new ElapsedTimeSource();
    }
}
