package com.brisarel.app.media;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.airbnb.lottie.LottieAnimationView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.Unit;
import com.brisarel.app.text.StringDecoder;

/**
 * Drives a [LottieAnimationView] according to an [AnimationSpec], calling
 * back as the loop boundaries are crossed.
 */
public final class LottieAnimHelper {

    public static void bindAnimationWithDefaults(LottieAnimationView lottieAnimationView, AnimationSpec animationSpec, Function1 function1, Function1 function12, Function0 function0, Function1 function13, int i, Object obj) {
        if ((i & 4) != 0) {
            function12 = DefaultOnTick.instance;
        }
        if ((i & 8) != 0) {
            function0 = DefaultOnEnd.instance;
        }
        if ((i & 16) != 0) {
            function13 = DefaultOnPause.instance;
        }
        LottieAnimHelper.bindAnimation(lottieAnimationView, animationSpec, function1, function12, function0, function13);
    }

    /**
     * Binds [view] to [spec]. Each time playback reaches the loop start frame
     * the repeat counter is checked: once looping stops, [onTimeReached] gets
     * the milliseconds left until the loop end frame; otherwise the view jumps
     * back to the start frame. [onAnimationStart] runs on every start, and
     * [onAnimationEnd] gets the milliseconds since the first start once
     * looping has stopped.
     */
    public static final void bindAnimation(final LottieAnimationView view,
                                           final AnimationSpec spec,
                                           final Function1<? super Integer, Boolean> shouldRepeat,
                                           final Function1<? super Long, Unit> onTimeReached,
                                           final Function0<Unit> onAnimationStart,
                                           final Function1<? super Long, Unit> onAnimationEnd) {

        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(spec, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(shouldRepeat, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(onTimeReached, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(onAnimationStart, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(onAnimationEnd, StringDecoder.decode(new byte[]{}, new byte[]{}));

        int startFrame = spec.getStartFrame();
        final int loopStart = spec.getLoopStart();
        final int loopEnd = spec.getLoopEnd();
        final int endFrame = spec.getEndFrame();
        final int repeatCount = spec.getRepeatCount();

        final IntRef repeats = new IntRef();
        repeats.element = 1;
        final BooleanRef reached = new BooleanRef();

        // Looping stops once the repeat counter has reached endFrame and either
        // repeatCount is reached or shouldRepeat accepts the counter.
        final class EndCheck extends Lambda<Boolean> implements Function0<Boolean> {
            EndCheck() {
                super(0);
            }

            @Override
            public final Boolean invoke() {
                int frame = repeats.element;
                boolean inFinalFrames = frame >= endFrame;
                boolean inRepeatWindow = frame >= repeatCount || shouldRepeat.invoke(Integer.valueOf(frame)).booleanValue();
                return inFinalFrames && inRepeatWindow;
            }
        }
        final Function0<Boolean> endCheck = new EndCheck();

        final LongRef startTime = new LongRef();

        view.addAnimatorListener(new AnimatorAdapter() {

            // After looping has stopped, report the time since the first start;
            // otherwise play again from the start frame.
            @Override
            public void onAnimationEnd(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (reached.element) {
                    long elapsed = System.currentTimeMillis() - startTime.element;
                    onAnimationEnd.invoke(Long.valueOf(elapsed));
                } else {
                    view.playAnimation();
                    view.setFrame(startFrame);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (startTime.element == 0) {
                    startTime.element = System.currentTimeMillis();
                }
                onAnimationStart.invoke();
            }
        });

        view.addAnimatorUpdateListener(animator -> handleFrameUpdate(loopEnd, loopStart, view, reached, endCheck, repeats, onTimeReached, startFrame, animator));
    }

    /**
     * Runs on every frame: when the frame reaches loopStart (less one or two
     * frames of tolerance) and looping has not stopped yet, either stops
     * looping and reports the milliseconds left until loopEnd, or counts a
     * repeat and jumps back to startFrame.
     */
    public static final void handleFrameUpdate(int loopEnd, int loopStart, LottieAnimationView view, BooleanRef reached,
                                               Function0 endCheck, IntRef repeats, Function1 onTimeReached,
                                               int startFrame, ValueAnimator animator) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(reached, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(endCheck, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(repeats, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(onTimeReached, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(animator, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int timingFrame = loopEnd != loopStart ? 1 : 2;
        if (view.getFrame() >= loopStart - timingFrame && !reached.element) {
            if ((Boolean) endCheck.invoke()) {
                reached.element = true;
                long millisecondsFromStartToTime = (long) (((float) (loopEnd - view.getFrame()) / (float) 60) * (float) 1000);
                onTimeReached.invoke(Long.valueOf(millisecondsFromStartToTime));
                return;
            }
            repeats.element++;
            view.setFrame(startFrame);
        }
    }
}
