package com.brisarel.app.scan;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * What a running scan reports: nothing yet, started, the running size total,
 * the groups it found, a failure, or that its results were dropped.
 */
@StabilityInferred(parameters = 0)
public abstract class ScanEvent<T> {
    public static final Factory INSTANCE = new Factory(null);

    public ScanEvent() {
    }

    public ScanEvent(DefaultConstructorMarker marker) {
        this();
    }

    /** Nothing has been scanned yet. */
    public static final class Ignored<T> extends ScanEvent<T> {
        public Ignored() {
            super(null);
        }
    }

    public static final class Started<T> extends ScanEvent<T> {
        public Started() {
            super(null);
        }
    }

    /** Bytes found so far. */
    public static final class Progressed<T> extends ScanEvent<T> {
        public final long progress;

        public Progressed(long progress) {
            super(null);
            this.progress = progress;
        }

        public final long getProgress() {
            return this.progress;
        }

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof Progressed && this.progress == ((Progressed) other).progress);
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.progress);
        }
    }

    public static final class Found<T> extends ScanEvent<T> {
        public final List<T> value;

        public Found(List<? extends T> value) {
            super(null);
            Intrinsics.checkNotNullParameter(value, "value");
            this.value = (List<T>) value;
        }

        public final List<T> getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof Found && this.value.equals(((Found) other).value));
        }

        /** By the list's size: the groups' own hash codes go round and round their files. */
        @Override
        public int hashCode() {
            return this.value.size();
        }
    }

    public static final class Failed<T> extends ScanEvent<T> {
        public final Exception error;

        public Failed(Exception error) {
            super(null);
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        public final Exception getError() {
            return this.error;
        }
    }

    /** The results were cleared; a new scan starts from nothing. */
    public static final class Finished<T> extends ScanEvent<T> {
        public Finished() {
            super(null);
        }
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final <T> ScanEvent<T> initial() {
            return new Ignored<>();
        }

        public final <T> ScanEvent<T> loading() {
            return new Started<>();
        }

        public final <T> ScanEvent<T> sizeChanged(long size) {
            return new Progressed<>(size);
        }

        public final <T> ScanEvent<T> loaded(List<? extends T> items) {
            return new Found<>(items);
        }

        public final <T> ScanEvent<T> cleared() {
            return new Finished<>();
        }
    }
}
