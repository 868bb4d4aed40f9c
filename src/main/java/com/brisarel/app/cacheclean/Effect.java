/*
 * Effect models one-off events as value objects and never runs any logic. Counted, Notice,
 * Progress and Text carry data and compare by their fields. Dismissed and Finished carry none and
 * expose a shared INSTANCE. Every subclass calls super(null), which goes through the marker
 * constructor to the no-argument one. The marker is ignored, so passing null there is harmless.
 */
package com.brisarel.app.cacheclean;

import androidx.compose.runtime.internal.StabilityInferred;

import com.chad.library.adapter.base.entity.node.BaseNode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import com.brisarel.app.text.StringDecoder;

import java.util.List;

@StabilityInferred(parameters = 0)
public abstract class Effect {
    /**
     * Only delegates to this(). The marker argument is never read, which is why each subclass can
     * pass null.
     */
    public Effect(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public Effect() {
    }

    @StabilityInferred(parameters = 0)
    public static final class Counted extends Effect {
        /**
         * Never null, because the constructor rejects null before assigning it.
         */
        public final Pair<Integer, Long> counter;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Counted)) {
                return false;
            }
            // Intrinsics.areEqual is a null-tolerant equals, so the result comes from Pair.equals
            // on the two counters.
            return Intrinsics.areEqual(this.counter, ((Counted) obj).counter);
        }

        public final Pair<Integer, Long> getCounter() {
            return this.counter;
        }

        @Override
        public int hashCode() {
            // No null branch is needed because the constructor guarantees a non-null counter.
            // Equal counters give equal hashes, which matches equals.
            return this.counter.hashCode();
        }

        @Override
        public String toString() {
            // Builds a decoded prefix, then the counter's own toString, then a closing
            // parenthesis.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.counter + ')';
        }

        public Counted(Pair<Integer, Long> counter) {
            super(null);
            // Throws before assignment when counter is null. This is the invariant that hashCode
            // relies on.
            Intrinsics.checkNotNullParameter(counter, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.counter = counter;
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Dismissed extends Effect {
        /**
         * Dismissed does not override equals, so it compares by identity. A second object made
         * with the public constructor is not equal to INSTANCE.
         */
        public static final Dismissed INSTANCE = new Dismissed();

        public Dismissed() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Finished extends Effect {
        /**
         * Like Dismissed, Finished compares by identity, so only INSTANCE matches INSTANCE.
         */
        public static final Finished INSTANCE = new Finished();

        public Finished() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Notice extends Effect {
        /**
         * items is never null, but message may be null; equals, hashCode and toString all tolerate
         * a null message.
         */
        public final List<BaseNode> items;
        public final String message;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Notice)) {
                return false;
            }
            Notice notice = (Notice) obj;
            return Intrinsics.areEqual(this.items, notice.items) && Intrinsics.areEqual(this.message, notice.message);
        }

        public final String getMessage() {
            return this.message;
        }

        public final List<BaseNode> getItems() {
            return this.items;
        }

        @Override
        public int hashCode() {
            // The hash is 31 times the items hash plus the message hash, or plus 0 when message is
            // null. For example, an items hash of 2 with a null message gives 62.
            int hashCode = this.items.hashCode() * 31;
            String str = this.message;
            return hashCode + (str == null ? 0 : str.hashCode());
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.items + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.message + ')';
        }

        public Notice(List<? extends BaseNode> items, String message) {
            super(null);
            Intrinsics.checkNotNullParameter(items, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The cast only widens the generic type and keeps the caller's list object. Later
            // changes the caller makes to that list show through items and shift equals and
            // hashCode.
            this.items = (List<BaseNode>) items;
            this.message = message;
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Progress extends Effect {
        public final List<BaseNode> items;
        /**
         * Both fields are checked non-null in the constructor, so hashCode combines them without
         * null guards.
         */
        public final Pair<Integer, Long> counter;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Progress)) {
                return false;
            }
            Progress progress = (Progress) obj;
            return Intrinsics.areEqual(this.items, progress.items) && Intrinsics.areEqual(this.counter, progress.counter);
        }

        public final Pair<Integer, Long> getCounter() {
            return this.counter;
        }

        public final List<BaseNode> getItems() {
            return this.items;
        }

        @Override
        public int hashCode() {
            // Computed as items hash × 31 + counter hash. For example, hashes 3 and 5 give 98.
            return (this.items.hashCode() * 31) + this.counter.hashCode();
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.items + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.counter + ')';
        }

        public Progress(List<? extends BaseNode> items, Pair<Integer, Long> counter) {
            super(null);
            Intrinsics.checkNotNullParameter(items, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(counter, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.items = (List<BaseNode>) items;
            this.counter = counter;
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Text extends Effect {
        /**
         * Nullable; no check is made in the constructor.
         */
        public final String text;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Two Text values with null text are equal, because areEqual treats two nulls as
            // equal.
            return (obj instanceof Text) && Intrinsics.areEqual(this.text, ((Text) obj).text);
        }

        public final String getText() {
            return this.text;
        }

        @Override
        public int hashCode() {
            String str = this.text;
            // A null text hashes to 0, which keeps it consistent with equals on two nulls.
            if (str == null) {
                return 0;
            }
            return str.hashCode();
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.text + ')';
        }

        public Text(String text) {
            super(null);
            this.text = text;
        }
    }
}
