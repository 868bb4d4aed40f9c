/*
 * Wall-clock milliseconds since the Unix epoch; the value jumps if the device time is changed.
 */
package com.brisarel.app.clock;

public class WallTimeSource implements TimeSource {

    @Override
    public long currentTime() {
        return System.currentTimeMillis();
    }
}
