/*
 * Runs the retry loop for HttpRequest on the request's own thread. Each message either stops the
 * loop or calls perform once. After a failed call it posts the next try and counts the attempt.
 * When the loop ends it clears running, resets attempts and quits the thread.
 */
package com.brisarel.app.network;

import android.os.Message;

// Runs the request until it succeeds or the attempt limit is reached
public class MessageHandler implements android.os.Handler.Callback {
    public final HttpRequest request;

    public MessageHandler(HttpRequest request) {
        this.request = request;
    }

    @Override
    public boolean handleMessage(Message message) {
        // The limit is checked before each try, so with maxAttempts at 2 there are two calls,
        // 10000 ms apart, and the third message stops the loop.
        if (HttpRequest.getAttempts(request) >= HttpRequest.getMaxAttempts(request)) {
            HttpRequest.setRunning(request, false);
            HttpRequest.setAttempts(request, 0);
            // Quitting the looper ends the thread, so a later start has to create a new thread.
            HttpRequest.getThread(request).quit();
            return false;
        }
        if (HttpRequest.execute(request)) {
            HttpRequest.setRunning(request, false);
            HttpRequest.setAttempts(request, 0);
            HttpRequest.getThread(request).quit();
            return true;
        }
        // Schedules the retry before counting the attempt; both happen on this same thread, so the
        // next message always sees the updated count.
        HttpRequest.getHandler(request).sendEmptyMessageDelayed(1, HttpRequest.getTimeout(request) * 1);
        HttpRequest.incrementAttempts(request);
        return false;
    }
}
