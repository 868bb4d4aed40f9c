/*
 * Turns three kinds of broadcast into BatteryEvent values and hands them to the inherited emit
 * method of the single INSTANCE. getIntentFilter names three actions and createReceiver supplies a
 * BatteryReceiver, which picks a handler by action. The first action parses the intent's extras
 * into a Status. The second stores a timestamp and an int in Preferences before emitting
 * PowerConnected, and the third zeroes those two entries before emitting PowerDisconnected. The
 * static batteryFull and plugged flags are shared, mutable state that parseStatus updates and any
 * code can read.
 */
package com.brisarel.app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.prefs.Preferences;
import com.brisarel.app.text.StringDecoder;

public final class BatteryMonitor extends ReceiverMonitor<BatteryMonitor.BatteryEvent> {

    /**
     * Latched to true the first time parseStatus reads a status of 100. Nothing in this file sets
     * it back to false, so while it stays true, later readings of 100 don't rewrite the stored
     * timestamp.
     */
    public static boolean batteryFull;

    /**
     * Overwritten on every parseStatus call: true when the plugged extra is nonzero, and false
     * otherwise, including when the extra is absent and its default of 0 is used.
     */
    public static boolean plugged;

    /**
     * The receiver reaches a monitor only through this field, so events from every BatteryReceiver
     * go to this one instance.
     */
    public static final BatteryMonitor INSTANCE = new BatteryMonitor();

    // Static entry points used by the receiver.
    public static final BatteryEvent.Status parseIntent(BatteryMonitor monitor, Intent intent) {
        // Delegates to parseStatus on the given monitor; even a monitor other than INSTANCE
        // updates the same static flags, because those fields are shared across instances.
        return monitor.parseStatus(intent);
    }

    /**
     * Writes the timestamp and status through recordIntent; it emits nothing itself.
     */
    public static final void recordConnected(BatteryMonitor monitor, Intent intent) {
        monitor.recordIntent(intent);
    }

    /**
     * Zeroes the two Preferences entries that recordConnected wrote.
     */
    public static final void resetRecord(BatteryMonitor monitor) {
        monitor.clearRecord();
    }

    @Override
    public IntentFilter getIntentFilter() {
        // An action that matches none of the branches in onReceive is received and then ignored,
        // so each action added here needs its own branch there.
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
        filter.addAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
        filter.addAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
        return filter;
    }

    @Override
    public BroadcastReceiver createReceiver() {
        // Returns a new receiver on each call; every receiver forwards to INSTANCE, not to the
        // monitor that created it.
        return new BatteryReceiver();
    }

    public static final class BatteryReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both checks throw on a null argument before any action or extra is read.
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
            Intrinsics.checkNotNullParameter(intent, StringDecoder.decode(new byte[] {}, new byte[] {}));

            String action;
            // A null action skips every branch, so the intent is dropped without an event.
            if ((action = intent.getAction()) != null) {
                if (action.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    INSTANCE.emit(parseIntent(INSTANCE, intent));
                } else if (action.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    // The record is written before emitting, so the stored timestamp and status
                    // are already in place when PowerConnected goes out.
                    recordConnected(INSTANCE, intent);
                    INSTANCE.emit(BatteryEvent.PowerConnected.INSTANCE);
                } else if (action.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    // The entries are cleared before emitting, so they already hold zero when
                    // PowerDisconnected goes out.
                    resetRecord(INSTANCE);
                    INSTANCE.emit(BatteryEvent.PowerDisconnected.INSTANCE);
                }
            }
        }
    }

    /**
     * Each extra has a fallback for when it is missing: 0 for most ints, 100 for maximum and 1 for
     * charging, while technology becomes null, which getStringExtra returns for an absent key.
     */
    public final BatteryEvent.Status parseStatus(Intent intent) {
        final int status = intent.getIntExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        final int maximum = intent.getIntExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), 100);
        final int charging = intent.getIntExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
        final int plugged = intent.getIntExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        // Integer division truncates toward zero, so a raw 357 gives 35 and a raw -15 gives -1,
        // and the Status carries no fractional part.
        final int temperature = intent.getIntExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), 0) / 10;
        final String technology = intent.getStringExtra(StringDecoder.decode(new byte[] {}, new byte[] {}));
        final int health = intent.getIntExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        final int voltage = intent.getIntExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        final Boolean present;
        // The boolean extra is read only on API 28 and above. Below that, present stays null, so
        // code using Status must allow for null; equals and hashCode already treat null as a
        // value.
        if (Build.VERSION.SDK_INT >= 28) {
            present = intent.getBooleanExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
        } else {
            present = null;
        }
        // Only a reading of 100 taken while batteryFull is false stores the current time. Status
        // 100 with batteryFull already true, or status 99, writes nothing.
        if (status == 100 && !batteryFull) {
            batteryFull = true;
            Preferences.putLong(StringDecoder.decode(new byte[] {}, new byte[] {}), System.currentTimeMillis());
        }
        // Assigned through the class name because the local variable plugged shadows the static
        // field.
        BatteryMonitor.plugged = plugged != 0;
        // The constructor takes temperature before charging, unlike the read order above, so a
        // reordering mistake here would silently swap same-typed ints.
        return new BatteryEvent.Status(status, maximum, temperature, charging, plugged, health, technology, present, voltage);
    }

    /**
     * Stores the current time and the status extra, which is 0 if absent; nothing in this class
     * reads these entries back.
     */
    public final void recordIntent(Intent intent) {
        int status = intent.getIntExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        Preferences.putLong(StringDecoder.decode(new byte[] {}, new byte[] {}), System.currentTimeMillis());
        Preferences.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), status);
    }

    /**
     * Writes zero to both entries rather than removing them.
     */
    public final void clearRecord() {
        Preferences.putLong(StringDecoder.decode(new byte[] {}, new byte[] {}), 0L);
        Preferences.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
    }

    public static abstract class BatteryEvent {

        /**
         * The marker argument is unused; Status, PowerConnected and PowerDisconnected all call
         * this constructor with null.
         */
        public BatteryEvent(DefaultConstructorMarker marker) {
            this();
        }

        public BatteryEvent() {
        }

        /**
         * Immutable value for one parsed reading; all nine fields take part in equals, hashCode
         * and toString.
         */
        public static final class Status extends BatteryEvent {

            public final int status;
            public final int maximum;
            public final int temperature;
            public final int charging;
            public final int plugged;
            public final int health;
            public final String technology;
            public final Boolean present;
            public final int voltage;

            public Status(final int status, final int maximum, final int temperature, final int charging, final int plugged, final int health, final String technology, final Boolean present, final int voltage) {
                super(null);
                this.status = status;
                this.maximum = maximum;
                this.temperature = temperature;
                this.charging = charging;
                this.plugged = plugged;
                this.health = health;
                this.technology = technology;
                this.present = present;
                this.voltage = voltage;
            }

            @Override
            public boolean equals(final Object other) {
                // Ints are compared directly, while the nullable technology and present use
                // Intrinsics.areEqual, so two nulls count as equal and a null never equals a
                // non-null value.
                if (this == other) {
                    return true;
                } else if (!(other instanceof Status)) {
                    return false;
                } else {
                    final Status that = (Status) other;
                    if (this.status != that.status) {
                        return false;
                    } else if (this.maximum != that.maximum) {
                        return false;
                    } else if (this.temperature != that.temperature) {
                        return false;
                    } else if (this.charging != that.charging) {
                        return false;
                    } else if (this.plugged != that.plugged) {
                        return false;
                    } else if (this.health != that.health) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.technology, that.technology)) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.present, that.present)) {
                        return false;
                    }
                    return this.voltage == that.voltage;
                }
            }

            @Override
            public int hashCode() {
                // A 31-based fold over the nine fields in declaration order, with 0 for a null,
                // that wraps on overflow. For example, status 1 then maximum 100 gives 31*1+100 =
                // 131 before the next field is folded in.
                int i = Integer.hashCode(this.status);
                i = 31 * i + Integer.hashCode(this.maximum);
                i = 31 * i + Integer.hashCode(this.temperature);
                i = 31 * i + Integer.hashCode(this.charging);
                i = 31 * i + Integer.hashCode(this.plugged);
                i = 31 * i + Integer.hashCode(this.health);
                i = 31 * i + (this.technology == null ? 0 : this.technology.hashCode());
                i = 31 * i + (this.present == null ? 0 : this.present.hashCode());
                i = 31 * i + Integer.hashCode(this.voltage);
                return i;
            }

            @Override
            public String toString() {
                // Prefixes each field with a decoded label and closes the text with ')'.
                return StringDecoder.decode(new byte[] {}, new byte[] {}) + this.status
                        + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.maximum
                        + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.temperature
                        + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.charging
                        + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.plugged
                        + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.health
                        + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.technology
                        + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.present
                        + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.voltage + ')';
            }
        }

        public static final class PowerConnected extends BatteryEvent {

            /**
             * Stateless, so one shared instance is emitted. The class doesn't override equals, so
             * a separately constructed instance compares unequal to this one.
             */
            public static final PowerConnected INSTANCE = new PowerConnected();

            public PowerConnected() {
                super(null);
            }
        }

        public static final class PowerDisconnected extends BatteryEvent {

            /**
             * Shared like PowerConnected.INSTANCE, and compared by identity for the same reason.
             */
            public static final PowerDisconnected INSTANCE = new PowerDisconnected();

            public PowerDisconnected() {
                super(null);
            }
        }
    }
}
