/*
 * UiState describes the states of a screen as immutable values. Complete, Partial and Items carry
 * a list of BaseNode entries, and Complete and Partial add an optional string. Closed, Empty,
 * Initial and Loading carry nothing and each expose a shared INSTANCE. Data-carrying states
 * compare by their fields, while the field-less ones compare by identity. As with the event types,
 * every subclass reaches the no-argument base constructor through super(null) and the ignored
 * marker constructor.
 */
package com.brisarel.app.cacheclean;

import androidx.compose.runtime.internal.StabilityInferred;

import com.chad.library.adapter.base.entity.node.BaseNode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

import java.util.List;

@StabilityInferred(parameters = 0)
public abstract class UiState {
    /**
     * Delegates to this() and ignores the marker, so the subclasses' super(null) calls are valid.
     */
    public UiState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public UiState() {
    }

    @StabilityInferred(parameters = 0)
    public static final class Complete extends UiState {
        public final List<BaseNode> items;
        /**
         * May be null. The constructor only checks items, and the hash uses 0 for a null detail.
         */
        public final String detail;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Complete)) {
                return false;
            }
            Complete complete = (Complete) obj;
            // Both items and detail must match; areEqual lets two null details count as equal.
            return Intrinsics.areEqual(this.items, complete.items) && Intrinsics.areEqual(this.detail, complete.detail);
        }

        public final String getDetail() {
            return this.detail;
        }

        public final List<BaseNode> getItems() {
            return this.items;
        }

        @Override
        public int hashCode() {
            // Computed as items hash × 31 + detail hash, with 0 for a null detail. For example, an
            // items hash of 4 and a detail hash of 1 give 125.
            int hashCode = this.items.hashCode() * 31;
            String str = this.detail;
            return hashCode + (str == null ? 0 : str.hashCode());
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.items + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.detail + ')';
        }

        public Complete(List<? extends BaseNode> items, String detail) {
            super(null);
            Intrinsics.checkNotNullParameter(items, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Keeps the caller's list object, so mutating that list afterwards changes this
            // state's equality and hash.
            this.items = (List<BaseNode>) items;
            this.detail = detail;
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Closed extends UiState {
        /**
         * There is no equals override, so only INSTANCE itself matches INSTANCE; a new Closed()
         * would not.
         */
        public static final Closed INSTANCE = new Closed();

        public Closed() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Empty extends UiState {
        /**
         * Compares by identity like the other field-less states.
         */
        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Initial extends UiState {
        /**
         * Compares by identity; only this shared object matches itself.
         */
        public static final Initial INSTANCE = new Initial();

        public Initial() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Items extends UiState {
        public final List<BaseNode> items;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Items)) {
                return false;
            }
            // Equality rests entirely on List.equals of the two item lists.
            return Intrinsics.areEqual(this.items, ((Items) obj).items);
        }

        public final List<BaseNode> getItems() {
            return this.items;
        }

        @Override
        public int hashCode() {
            // Delegates to the list's hash, which is consistent with the list-based equals.
            return this.items.hashCode();
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.items + ')';
        }

        public Items(List<? extends BaseNode> items) {
            super(null);
            // Rejects a null list, which is why hashCode can call items.hashCode() directly.
            Intrinsics.checkNotNullParameter(items, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.items = (List<BaseNode>) items;
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Loading extends UiState {
        /**
         * Compares by identity like Closed, Empty and Initial.
         */
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Partial extends UiState {
        public final List<BaseNode> items;
        /**
         * Nullable, the same as detail in Complete; only items is checked non-null.
         */
        public final String message;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Partial)) {
                return false;
            }
            Partial partial = (Partial) obj;
            return Intrinsics.areEqual(this.items, partial.items) && Intrinsics.areEqual(this.message, partial.message);
        }

        public final String getMessage() {
            return this.message;
        }

        public final List<BaseNode> getItems() {
            return this.items;
        }

        @Override
        public int hashCode() {
            int hashCode = this.items.hashCode() * 31;
            String str = this.message;
            // Computed as items hash × 31 + message hash, or + 0 when message is null.
            return hashCode + (str == null ? 0 : str.hashCode());
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.items + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.message + ')';
        }

        public Partial(List<? extends BaseNode> items, String message) {
            super(null);
            Intrinsics.checkNotNullParameter(items, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Stores the caller's list itself rather than a copy.
            this.items = (List<BaseNode>) items;
            this.message = message;
        }
    }
}
