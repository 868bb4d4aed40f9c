/*
 * Reads milliseconds since boot, including sleep, so changes to the wall clock do not affect it.
 */
package com.brisarel.app.clock;

import android.os.SystemClock;

public class ElapsedTimeSource implements TimeSource {
    @Override
    public long currentTime() {
        return SystemClock.elapsedRealtime();
    }
}
