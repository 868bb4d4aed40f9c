package com.brisarel.app.security;

/**
 * Callback receiving a tag plus a variable number of data strings.
 */
public interface Reporter {
    void report(String tag, String... data);
}
