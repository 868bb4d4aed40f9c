/*
 * Models the three screen states published by JobCoordinatorViewModel: Loading at start, Loaded
 * with the app list and its summary text, and Hidden after a dismissal. Loaded compares by value,
 * while the other two are singletons.
 */
package com.brisarel.app.job;

import android.text.Spanned;

import androidx.compose.runtime.internal.StabilityInferred;

import com.brisarel.app.applist.AppItem;
import com.brisarel.app.text.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@StabilityInferred(parameters = 0)
public abstract class JobState {
    public JobState() {
    }

    public JobState(DefaultConstructorMarker marker) {
        this();
    }

    @StabilityInferred(parameters = 0)
    public static final class Hidden extends JobState {
        public static final Hidden INSTANCE = new Hidden();

        public Hidden() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Loaded extends JobState {
        /**
         * This holds the list reference it is given, and the view model passes its live apps list,
         * so the contents and the hash code change when a reload refills that list.
         */
        public final List<AppItem> items;
        public final Spanned summary;

        public Loaded(List<AppItem> list, Spanned summary) {
            super(null);
            Intrinsics.checkNotNullParameter(list, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(summary, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.items = list;
            this.summary = summary;
        }

        public final List<AppItem> getItems() {
            return this.items;
        }

        public final Spanned getSummary() {
            return this.summary;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loaded)) {
                return false;
            }
            Loaded other = (Loaded) obj;
            // Two Loaded values are equal when their lists are equal element by element and their
            // summaries compare equal.
            if (!Intrinsics.areEqual(this.items, other.items) || !Intrinsics.areEqual(this.summary, other.summary)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // With an items hash of 2 and a summary hash of 5, the result is 2 × 31 + 5 = 67.
            return (this.items.hashCode() * 31) + this.summary.hashCode();
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.items + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((Object) this.summary) + ')';
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Loading extends JobState {
        /**
         * Loading is the flow's initial value and is never set again by the view model.
         */
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }
}
