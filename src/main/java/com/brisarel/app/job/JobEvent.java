/*
 * Holds the UI events that JobCoordinatorViewModel.onEvent handles: four argument-free singletons
 * and Launch, which carries an activity and a request code. Launch compares by value, so two
 * Launch events with the same activity and code are equal.
 */
package com.brisarel.app.job;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import com.brisarel.app.text.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public abstract class JobEvent {
    public JobEvent() {
    }

    /**
     * Subclasses call this constructor with null, and it only chains to the no-argument
     * constructor.
     */
    public JobEvent(DefaultConstructorMarker marker) {
        this();
    }

    @StabilityInferred(parameters = 0)
    public static final class Dismiss extends JobEvent {
        /**
         * onEvent matches Dismiss, Share and StartAnimation by equality, and these classes do not
         * override equals, so only these INSTANCE singletons are recognized and a new instance
         * would be ignored.
         */
        public static final Dismiss INSTANCE = new Dismiss();

        public Dismiss() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Launch extends JobEvent {
        /**
         * onEvent passes this activity and request code to openLastStep after reading the bundle
         * entries from the activity's intent.
         */
        public final Activity activity;
        public final int requestCode;

        public Launch(Activity activity, int requestCode) {
            super(null);
            // A null activity fails here, at construction, instead of later in onEvent.
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.activity = activity;
            this.requestCode = requestCode;
        }

        public final Activity getActivity() {
            return this.activity;
        }

        public final int getRequestCode() {
            return this.requestCode;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Launch)) {
                return false;
            }
            Launch other = (Launch) obj;
            if (!Intrinsics.areEqual(this.activity, other.activity) || this.requestCode != other.requestCode) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is the activity's hash times 31 plus the code's hash, so an activity hash
            // of 7 and a code of 3 give 220.
            return (this.activity.hashCode() * 31) + Integer.hashCode(this.requestCode);
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestCode + ')';
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Refresh extends JobEvent {
        /**
         * Refresh is matched with instanceof in onEvent, so any Refresh instance works, not just
         * this one.
         */
        public static final Refresh INSTANCE = new Refresh();

        public Refresh() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Share extends JobEvent {
        public static final Share INSTANCE = new Share();

        public Share() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class StartAnimation extends JobEvent {
        public static final StartAnimation INSTANCE = new StartAnimation();

        public StartAnimation() {
            super(null);
        }
    }
}
