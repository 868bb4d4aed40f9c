/*
 * Events passed to FilesViewModel.dispatch. RequestStatsEvent carries the fragment used for string
 * lookup, and ToggleEvent is a field-less singleton.
 */
package com.brisarel.app.files;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

@StabilityInferred(parameters = 0)
public abstract class UiEvent {
    @StabilityInferred(parameters = 0)
    public static final class RequestStatsEvent extends UiEvent {
        /**
         * Equality and hash are both based on this host, so two requests from the same fragment
         * are equal.
         */
        public final FilesManagerFragment host;

        public RequestStatsEvent(FilesManagerFragment host) {
            super(null);
            Intrinsics.checkNotNullParameter(host, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.host = host;
        }

        public final FilesManagerFragment getHost() {
            return host;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RequestStatsEvent)) {
                return false;
            }
            RequestStatsEvent requestStatsEvent = (RequestStatsEvent) obj;
            if (!Intrinsics.areEqual(this.host, requestStatsEvent.host)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.host.hashCode();
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.host + ')';
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class ToggleEvent extends UiEvent {
        /**
         * Use INSTANCE. ToggleEvent does not override equals, so dispatch's areEqual check
         * compares by identity, and a separately constructed ToggleEvent would be ignored.
         */
        public static final ToggleEvent INSTANCE = new ToggleEvent();

        public ToggleEvent() {
            super(null);
        }
    }

    public UiEvent() {
    }

    /**
     * Reached through super(null) from the subclasses. The marker value is ignored.
     */
    public UiEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
