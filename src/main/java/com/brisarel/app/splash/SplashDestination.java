/*
 * Variants of a splash-screen outcome under one abstract base. ActivityDestination wraps an
 * activity, StartActivities adds an optional array of intents and a clearTask flag to the
 * activity, and EmptyDestination is a shared instance carrying nothing. The two data variants
 * compare and hash by their fields; EmptyDestination keeps Object identity. A constructor taking a
 * DefaultConstructorMarker lets subclasses call super(null) and delegate to the no-argument
 * constructor.
 */
package com.brisarel.app.splash;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

import java.util.Arrays;

@StabilityInferred(parameters = 0)
public abstract class SplashDestination {

    @StabilityInferred(parameters = 0)
    public static final class ActivityDestination extends SplashDestination {
        public final AppCompatActivity activity;

        public ActivityDestination(AppCompatActivity appCompatActivity) {
            super(null);
            // A null activity throws here, so activity is never null afterward and hashCode can
            // call it directly.
            Intrinsics.checkNotNullParameter(appCompatActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.activity = appCompatActivity;
        }

        public final AppCompatActivity getActivity() {
            return this.activity;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActivityDestination)) {
                return false;
            }
            // Two wrappers are equal when their activities are equal, even if they are different
            // wrapper objects.
            return Intrinsics.areEqual(this.activity, ((ActivityDestination) obj).activity);
        }

        public int hashCode() {
            return this.activity.hashCode();
        }

        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.activity + ')';
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class EmptyDestination extends SplashDestination {
        /**
         * No equals override, so comparisons succeed only against this shared instance or another
         * constructed one by identity.
         */
        public static final EmptyDestination instance = new EmptyDestination();

        public EmptyDestination() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class StartActivities extends SplashDestination {
        public final Intent[] intents;
        public final boolean clearTask;
        public final AppCompatActivity activity;

        public StartActivities(Intent[] intents, boolean clearTask, AppCompatActivity activity) {
            super(null);
            // Only the activity is null-checked; intents may be null.
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.intents = intents;
            this.clearTask = clearTask;
            this.activity = activity;
        }

        public final AppCompatActivity getActivity() {
            return this.activity;
        }

        public final boolean getClearTask() {
            return this.clearTask;
        }

        public final Intent[] getIntents() {
            return this.intents;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StartActivities)) {
                return false;
            }
            StartActivities startActivities = (StartActivities) obj;
            // areEqual on arrays uses Object.equals, so intents match only when both fields
            // reference the same array, or both are null.
            if (!Intrinsics.areEqual(this.intents, startActivities.intents) || this.clearTask != startActivities.clearTask || !Intrinsics.areEqual(this.activity, startActivities.activity)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            Intent[] intentArr = this.intents;
            // Unlike equals, the hash is content-based via Arrays.hashCode, and a null array
            // contributes 0.
            int iHashCode2 = (intentArr == null ? 0 : Arrays.hashCode(intentArr)) * 31;
            boolean z = this.clearTask;
            if (z) {
                z = true;
            }
            int i = z ? 1 : 0;
            // Example: intents null, clearTask true gives (0 + 1) * 31 + h, that is 31 + h, where
            // h is the activity's hash.
            return (((iHashCode2 + i) * 31) + this.activity.hashCode());
        }

        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.toString(this.intents) + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.clearTask + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.activity + ')';
        }
    }

    /**
     * The marker argument is ignored; it only gives subclasses a distinct constructor to call.
     */
    public SplashDestination(DefaultConstructorMarker marker) {
        this();
    }

    public SplashDestination() {
    }
}
