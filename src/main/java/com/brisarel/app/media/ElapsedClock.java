/*
 * Singleton wrapper over one static millisecond counter; because the field is static and public,
 * every caller shares one value, and reset sets it back to zero.
 */
package com.brisarel.app.media;

/**
 * Holds a shared elapsed time in milliseconds.
 */
public final class ElapsedClock {

    public static final ElapsedClock INSTANCE = new ElapsedClock();

    public static long elapsedMillis;

    public final void setElapsed(long newElapsed) {
        elapsedMillis = newElapsed;
    }

    public final long getElapsed() {
        return elapsedMillis;
    }

    public final void reset() {
        elapsedMillis = 0L;
    }
}
