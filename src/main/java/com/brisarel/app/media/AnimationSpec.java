/*
 * Holds five frame numbers of an animation and turns them into millisecond durations at a fixed 60
 * frames per second. Each duration is a Kotlin lazy value whose initializer reads the frame
 * getters of the enclosing instance, so it is computed on first access and then cached.
 * totalDuration in turn reads the other cached durations through the static *DurationOf helpers,
 * which just forward to the instance getters. Equality and hash code cover only the five frame
 * ints, never the cached durations.
 */
package com.brisarel.app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.brisarel.app.text.StringDecoder;

/**
 * Frame layout of a Lottie animation, with durations derived from it at
 * 60 frames per second.
 */
public final class AnimationSpec {

    public final int startFrame;

    public final int loopStart;

    public final int loopEnd;

    public final int endFrame;

    public final int repeatCount;

    /**
     * Frames to ms as startFrame / 60 * 1000 in float, truncated by the long cast; startFrame 30
     * gives 500, while a single frame gives 16 rather than 16.67.
     */
    public final Lazy startDuration = LazyKt.lazy(new StartDurationInit());

    /**
     * Covers (loopEnd - loopStart) frames in ms; loopStart 60 and loopEnd 120 give 1000, and a
     * loopEnd below loopStart yields a negative value.
     */
    public final Lazy loopDuration = LazyKt.lazy(new LoopDurationInit());

    /**
     * Covers (loopStart - startFrame) frames in ms; startFrame 30 and loopStart 60 give 500.
     */
    public final Lazy introDuration = LazyKt.lazy(new IntroDurationInit());

    /**
     * Start plus intro times repeatCount plus loop, in long arithmetic; with the figures above and
     * repeatCount 2 that is 500 + 500 * 2 + 1000 = 2500 ms. Reading it forces the start, intro and
     * loop lazies.
     */
    public final Lazy totalDuration = LazyKt.lazy(new TotalDurationInit());

    private final class StartDurationInit extends Lambda<Long> implements Function0<Long> {
        StartDurationInit() {
            super(0);
        }

        @Override
        public final Long invoke() {
            return (long) (((float) getStartFrameValue() * 1.0f / (float) 60) * (float) 1000);
        }
    }

    private final class LoopDurationInit extends Lambda<Long> implements Function0<Long> {
        LoopDurationInit() {
            super(0);
        }

        @Override
        public final Long invoke() {
            return (long) (((float) (getLoopEndValue() - getLoopStartValue()) * 1.0f / (float) 60) * (float) 1000);
        }
    }

    private final class IntroDurationInit extends Lambda<Long> implements Function0<Long> {
        IntroDurationInit() {
            super(0);
        }

        @Override
        public final Long invoke() {
            return (long) (((float) (getLoopStartValue() - getStartFrameValue()) * 1.0f / (float) 60) * (float) 1000);
        }
    }

    private final class TotalDurationInit extends Lambda<Long> implements Function0<Long> {
        TotalDurationInit() {
            super(0);
        }

        @Override
        public final Long invoke() {
            return AnimationSpec.startDurationOf(AnimationSpec.this) + (AnimationSpec.introDurationOf(AnimationSpec.this) * getRepeatCountValue()) + AnimationSpec.loopDurationOf(AnimationSpec.this);
        }
    }


    public AnimationSpec(int startFrame, int loopStart, int loopEnd, int endFrame, int repeatCount) {
        this.startFrame = startFrame;
        this.loopStart = loopStart;
        this.loopEnd = loopEnd;
        this.endFrame = endFrame;
        this.repeatCount = repeatCount;
    }

    public final int getStartFrame() {
        return startFrame;
    }

    public final int getLoopStart() {
        return loopStart;
    }

    public final int getLoopEnd() {
        return loopEnd;
    }

    public final int getEndFrame() {
        return endFrame;
    }

    public final int getRepeatCount() {
        return repeatCount;
    }

    public final int getLoopStartValue() {
        return loopStart;
    }


    /**
     * Unboxes the cached Long; the first call runs StartDurationInit and later calls reuse its
     * result.
     */
    public final long getStartDuration() {
        return ((Number) startDuration.getValue()).longValue();
    }

    public final int getRepeatCountValue() {
        return repeatCount;
    }

    public final long getIntroDuration() {
        return ((Number) introDuration.getValue()).longValue();
    }

    public final int getStartFrameValue() {
        return startFrame;
    }

    public final long getLoopDuration() {
        return ((Number) loopDuration.getValue()).longValue();
    }

    public final int getLoopEndValue() {
        return loopEnd;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimationSpec)) {
            return false;
        }
        AnimationSpec animationSpec = (AnimationSpec) obj;
        if (startFrame != animationSpec.startFrame) {
            return false;
        }
        if (loopStart != animationSpec.loopStart) {
            return false;
        }
        if (loopEnd != animationSpec.loopEnd) {
            return false;
        }
        if (endFrame != animationSpec.endFrame) {
            return false;
        }
        return repeatCount == animationSpec.repeatCount;
    }

    @Override
    public int hashCode() {
        // Combines the five fields with the usual multiplier of 31 in declaration order, the same
        // fields equals compares, so equal specs hash alike.
        return (((((((Integer.hashCode(startFrame) * 31) + Integer.hashCode(loopStart)) * 31) + Integer.hashCode(loopEnd)) * 31) + Integer.hashCode(endFrame)) * 31) + Integer.hashCode(repeatCount);
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + startFrame + StringDecoder.decode(new byte[]{}, new byte[]{}) + loopStart + StringDecoder.decode(new byte[]{}, new byte[]{}) + loopEnd + StringDecoder.decode(new byte[]{}, new byte[]{}) + endFrame + StringDecoder.decode(new byte[]{}, new byte[]{}) + repeatCount + ")";
    }

    public static final long startDurationOf(AnimationSpec spec) {
        return spec.getStartDuration();
    }

    public static final long introDurationOf(AnimationSpec spec) {
        return spec.getIntroDuration();
    }

    public static final long loopDurationOf(AnimationSpec spec) {
        return spec.getLoopDuration();
    }
}
