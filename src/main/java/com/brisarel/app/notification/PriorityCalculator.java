package com.brisarel.app.notification;

import kotlin.jvm.internal.Intrinsics;

/**
 * Request codes of the PendingIntents of one target's notification. Each target has its own
 * request code (110, 120, 150); its three PendingIntents take that code and the two after it,
 * so no two live PendingIntents share a request code.
 */
public final class PriorityCalculator {
    public static final PriorityCalculator INSTANCE = new PriorityCalculator();

    public PriorityCalculator() {}

    /** The content intent (a tap on the notification). */
    public final int getLowPriority(NotifyTarget target) {
        Intrinsics.checkNotNullParameter(target, "target");
        return target.getRequestCode();
    }

    /** The broadcast to NActionHandlerReceiver (the close button). */
    public final int getHighPriority(NotifyTarget target) {
        Intrinsics.checkNotNullParameter(target, "target");
        return target.getRequestCode() + 1;
    }

    /** The activity intent of the action. */
    public final int getMaxPriority(NotifyTarget target) {
        Intrinsics.checkNotNullParameter(target, "target");
        return target.getRequestCode() + 2;
    }
}
