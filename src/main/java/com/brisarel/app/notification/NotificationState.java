package com.brisarel.app.notification;

import kotlin.jvm.internal.Intrinsics;

/**
 * The occasion a local notification is for. Its label names the occasion in the shown-count map,
 * in the launch record of the notification and in the shown event.
 *
 * Callable from Java as:
 *   NotificationState.ActiveState.INSTANCE
 *   NotificationState.IdleState.INSTANCE
 *   NotificationState.DoneState.INSTANCE
 *   new NotificationState.PendingState(Level.Low.INSTANCE, packageName)
 */
public abstract class NotificationState {

    public NotificationState() {}

    public abstract String getLabel();

    public static final class ActiveState extends NotificationState {
        public static final ActiveState INSTANCE = new ActiveState();
        public ActiveState() {}

        @Override
        public String getLabel() {
            return "active";
        }
    }

    /** Power connected or disconnected. */
    public static final class IdleState extends NotificationState {
        public static final IdleState INSTANCE = new IdleState();
        public IdleState() {}

        @Override
        public String getLabel() {
            return "idle";
        }
    }

    public static final class DoneState extends NotificationState {
        public static final DoneState INSTANCE = new DoneState();
        public DoneState() {}

        @Override
        public String getLabel() {
            return "done";
        }
    }

    /**
     * A package was added, removed or replaced: the payload notification for that package,
     * at the level of the event.
     */
    public static final class PendingState extends NotificationState {
        public static final String LABEL = "pending";

        public final NotifyTarget.Payload payload;

        public PendingState(Level level, String packageName) {
            this.payload = new NotifyTarget.Payload(level, packageName);
        }

        public final NotifyTarget.Payload getPayload() {
            return this.payload;
        }

        @Override
        public String getLabel() {
            return LABEL;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PendingState)) return false;
            return Intrinsics.areEqual(this.payload, ((PendingState) other).payload);
        }

        @Override
        public int hashCode() {
            return this.payload.hashCode();
        }
    }
}
