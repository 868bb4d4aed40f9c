package com.brisarel.app.notification;

import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.utils.DateFormatter;

import java.util.Date;

import kotlin.NoWhenBranchMatchedException;

/**
 * Sealed type identifying how a notification should behave.
 *
 * Each variant supplies the content (title, text, subtext, ticker), a tag built from a
 * prefix and today's date, a request code and a sort order.
 *
 * Callable from Java as:
 *   NotifyTarget.Foreground.INSTANCE
 *   NotifyTarget.Background.INSTANCE
 *   new NotifyTarget.Payload(Level.High.INSTANCE, label)
 */
public abstract class NotifyTarget {

    public NotifyTarget() {}

    // ─── Variants ─────────────────────────────────────────────────────────────────

    public static final class Foreground extends NotifyTarget {
        public static final Foreground INSTANCE = new Foreground();
        public Foreground() {}
    }

    /**
     * Variant carrying a priority level and an optional label.
     *
     * @param level  priority level
     * @param label  optional label, or null
     */
    public static final class Payload extends NotifyTarget {
        public final Level  level;
        public final String label;

        public Payload(Level level, String label) {
            Intrinsics.checkNotNullParameter(level, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.level = level;
            this.label = label;
        }

        public final Level getLevel() { return level; }

        @Override public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Payload)) return false;
            Payload p = (Payload) other;
            return Intrinsics.areEqual(level, p.level)
                    && Intrinsics.areEqual(label, p.label);
        }
        @Override public int hashCode() {
            return level.hashCode() * 31 + (label == null ? 0 : label.hashCode());
        }
        @Override public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{}) + label + ")";
        }
    }

    public static final class Background extends NotifyTarget {
        public static final Background INSTANCE = new Background();
        public Background() {}
    }

    // ─── Derived properties ──────────────────────────────────────────────────────

    /** Null for {@link Payload}. */
    public final String getTitle() {
        if (this instanceof Foreground) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (this instanceof Payload)    return null;
        if (this instanceof Background) return StringDecoder.decode(new byte[]{}, new byte[]{});
        throw new NoWhenBranchMatchedException();
    }

    public final String getText() {
        if (this instanceof Foreground) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (this instanceof Payload)    return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (this instanceof Background) return StringDecoder.decode(new byte[]{}, new byte[]{});
        throw new NoWhenBranchMatchedException();
    }

    /** Null for {@link Payload}. */
    public final String getSubtext() {
        if (this instanceof Foreground) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (this instanceof Payload)    return null;
        if (this instanceof Background) return StringDecoder.decode(new byte[]{}, new byte[]{});
        throw new NoWhenBranchMatchedException();
    }

    /** Null for {@link Payload}. */
    public final String getTicker() {
        if (this instanceof Foreground) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (this instanceof Payload)    return null;
        if (this instanceof Background) return StringDecoder.decode(new byte[]{}, new byte[]{});
        throw new NoWhenBranchMatchedException();
    }

    /** Tag: prefix + separator + today's formatted date. */
    public final String buildTag() {
        String today = DateFormatter.format(new Date(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return getPrefix() + StringDecoder.decode(new byte[]{}, new byte[]{}) + today;
    }

    /** Distinct request code per variant. */
    public final int getRequestCode() {
        if (this instanceof Foreground) return 110;
        if (this instanceof Payload)    return 150;
        if (this instanceof Background) return 120;
        throw new NoWhenBranchMatchedException();
    }

    /** Sort position per variant. */
    public final int getSortOrder() {
        if (this instanceof Foreground) return 1;
        if (this instanceof Payload)    return -1;
        if (this instanceof Background) return 26;
        throw new NoWhenBranchMatchedException();
    }

    public final String getPrefix() {
        if (this instanceof Payload) {
            return Intrinsics.areEqual(((Payload) this).getLevel(), Level.High.INSTANCE)
                    ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (this instanceof Foreground) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (this instanceof Background) return StringDecoder.decode(new byte[]{}, new byte[]{});
        throw new NoWhenBranchMatchedException();
    }
}
