/*
 * Abstraction over a long timestamp reading; both implementations shown return milliseconds.
 */
package com.brisarel.app.clock;

public interface TimeSource {
    long currentTime();
}
