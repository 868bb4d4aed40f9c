/*
 * Single-method callback that receives one log message string per call.
 */
package com.brisarel.app.HttpClient;

public interface LogSink {
    void log(String message);
}
