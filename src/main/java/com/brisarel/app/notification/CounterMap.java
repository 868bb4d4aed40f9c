package com.brisarel.app.notification;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The shown-count map of NotificationMessageHelper: how many notifications of each occasion were
 * shown since the process started.
 */
public final class CounterMap {

    /** Sets the count of every occasion that is counted to 0 and returns the map. */
    public static final ConcurrentHashMap<String, Integer> initCounters(ConcurrentHashMap<String, Integer> counts) {
        counts.put(NotificationState.ActiveState.INSTANCE.getLabel(), 0);
        counts.put(NotificationState.IdleState.INSTANCE.getLabel(), 0);
        counts.put(NotificationState.PendingState.LABEL, 0);
        return counts;
    }
}
