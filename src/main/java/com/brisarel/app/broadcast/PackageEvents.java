/*
 * Converts three package broadcasts into PackageEvent values that carry the package name, and
 * emits them through the single INSTANCE. getIntentFilter limits delivery to intents with one data
 * scheme and three actions. createReceiver supplies a PackageReceiver, which takes the name from
 * the intent's data URI and picks the event type from the action and a boolean extra. Added and
 * Removed are suppressed when that extra is true, while Replaced is emitted regardless of it. Each
 * event type is equal only to an event of the same type with the same name.
 */
package com.brisarel.app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

public final class PackageEvents extends ReceiverMonitor<PackageEvents.PackageEvent> {

    /**
     * PackageReceiver emits only through this instance, whichever monitor created it.
     */
    public static final PackageEvents INSTANCE = new PackageEvents();

    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        // Once a data scheme is set, only intents whose data URI has that scheme match the filter,
        // so intents without data never reach the receiver through this filter.
        filter.addDataScheme(StringDecoder.decode(new byte[] {}, new byte[] {}));
        filter.addAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
        filter.addAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
        filter.addAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
        return filter;
    }

    @Override
    public BroadcastReceiver createReceiver() {
        // Returns a new receiver on each call; all of them share INSTANCE.
        return new PackageReceiver();
    }

    /**
     * Receiver that turns the filtered broadcasts into package events.
     */
    public static final class PackageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
            Intrinsics.checkNotNullParameter(intent, StringDecoder.decode(new byte[] {}, new byte[] {}));

            String action;
            if ((action = intent.getAction()) != null) {
                // Read once before branching. It defaults to false when absent, so an intent
                // without the extra can still produce Added or Removed.
                final boolean replacing = intent.getBooleanExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
                Uri data = intent.getData();
                // Throws when the intent has no data URI, and does so before the action is
                // examined, so an intent without data ends in an exception instead of being
                // skipped.
                Intrinsics.checkNotNull(data);
                // For a URI of the form scheme:name this returns name. It can still be null, and
                // each branch checks it before building an event.
                String packageName = data.getSchemeSpecificPart();

                // Added and Removed both require the flag to be false, so when it is true these
                // two actions emit nothing; only the third branch ignores the flag.
                if (Intrinsics.areEqual(action, StringDecoder.decode(new byte[] {}, new byte[] {})) && !replacing) {
                    Intrinsics.checkNotNullExpressionValue(packageName, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    INSTANCE.emit(new PackageEvent.Added(packageName));
                } else if (Intrinsics.areEqual(action, StringDecoder.decode(new byte[] {}, new byte[] {}))
                        && !replacing) {
                    Intrinsics.checkNotNullExpressionValue(packageName, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    INSTANCE.emit(new PackageEvent.Removed(packageName));
                } else if (Intrinsics.areEqual(action, StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    Intrinsics.checkNotNullExpressionValue(packageName, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    // Emitted whether or not the flag is set.
                    INSTANCE.emit(new PackageEvent.Replaced(packageName));
                }
            }

        }
    }

    public static abstract class PackageEvent {

        /**
         * The marker argument is unused; Added, Removed and Replaced all pass null.
         */
        public PackageEvent(DefaultConstructorMarker marker) {
            this();
        }

        public PackageEvent() {
        }

        /**
         * Value type keyed by packageName. Because equals checks the exact type, a Removed or
         * Replaced with the same name is not equal to it.
         */
        public static final class Added extends PackageEvent {

            public final String packageName;

            public Added(String packageName) {
                super(null);
                // Rejects null at construction, which lets hashCode call packageName.hashCode()
                // without a null check.
                Intrinsics.checkNotNullParameter(packageName, StringDecoder.decode(new byte[] {}, new byte[] {}));
                this.packageName = packageName;
            }

            public final String getPackageName() {
                return this.packageName;
            }

            @Override
            public boolean equals(final Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Added)) {
                    return false;
                } else {
                    final Added that = (Added) other;
                    // Equal only when both names are equal, with String equality, which is
                    // case-sensitive.
                    if (!Intrinsics.areEqual(packageName, that.packageName)) {
                        return false;
                    }
                }

                return true;
            }

            @Override
            public int hashCode() {
                return packageName.hashCode();
            }

            @Override
            public String toString() {
                // A decoded label, then the name, then a closing ')'.
                return StringDecoder.decode(new byte[] {}, new byte[] {}) + packageName + ')';
            }
        }

        /**
         * Same fields and equality rules as Added; only the type differs.
         */
        public static final class Removed extends PackageEvent {

            public final String packageName;

            public Removed(String packageName) {
                super(null);
                // Rejects null, as in Added, so hashCode needs no null check.
                Intrinsics.checkNotNullParameter(packageName, StringDecoder.decode(new byte[] {}, new byte[] {}));
                this.packageName = packageName;
            }

            public final String getPackageName() {
                return this.packageName;
            }

            @Override
            public boolean equals(final Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Removed)) {
                    return false;
                } else {
                    final Removed that = (Removed) other;
                    if (!Intrinsics.areEqual(packageName, that.packageName)) {
                        return false;
                    }
                }

                return true;
            }

            @Override
            public int hashCode() {
                // Never hits a null, since the constructor rejected one.
                return packageName.hashCode();
            }

            @Override
            public String toString() {
                return StringDecoder.decode(new byte[] {}, new byte[] {}) + packageName + ')';
            }
        }

        /**
         * Same fields and equality rules as Added; unlike Added and Removed, the receiver creates
         * it whatever the boolean extra holds.
         */
        public static final class Replaced extends PackageEvent {

            public final String packageName;

            public Replaced(String packageName) {
                super(null);
                // Rejects null, as in Added, so hashCode needs no null check.
                Intrinsics.checkNotNullParameter(packageName, StringDecoder.decode(new byte[] {}, new byte[] {}));
                this.packageName = packageName;
            }

            public final String getPackageName() {
                return this.packageName;
            }

            @Override
            public boolean equals(final Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Replaced)) {
                    return false;
                } else {
                    final Replaced that = (Replaced) other;
                    if (!Intrinsics.areEqual(packageName, that.packageName)) {
                        return false;
                    }
                }

                return true;
            }

            @Override
            public int hashCode() {
                // Never hits a null, since the constructor rejected one.
                return packageName.hashCode();
            }

            @Override
            public String toString() {
                return StringDecoder.decode(new byte[] {}, new byte[] {}) + packageName + ')';
            }
        }
    }
}
