package com.brisarel.app.media;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.brisarel.app.functions.Function0;
import com.brisarel.app.functions.Function1;
import com.brisarel.app.internal.BooleanRef;
import com.brisarel.app.internal.IntRef;
import com.brisarel.app.internal.Intrinsics;
import com.brisarel.app.internal.Lambda;
import com.brisarel.app.internal.LongRef;
import com.brisarel.app.kotlin.Unit;
import com.brisarel.app.strings.StringDecoder;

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

        Intrinsics.i(view, StringDecoder.a(new byte[]{}, new byte[]{}));
        Intrinsics.i(spec, StringDecoder.a(new byte[]{}, new byte[]{}));
        Intrinsics.i(shouldRepeat, StringDecoder.a(new byte[]{}, new byte[]{}));
        Intrinsics.i(onTimeReached, StringDecoder.a(new byte[]{}, new byte[]{}));
        Intrinsics.i(onAnimationStart, StringDecoder.a(new byte[]{}, new byte[]{}));
        Intrinsics.i(onAnimationEnd, StringDecoder.a(new byte[]{}, new byte[]{}));

        int startFrame = spec.getStartFrame();
        final int loopStart = spec.getLoopStart();
        final int loopEnd = spec.getLoopEnd();
        final int endFrame = spec.getEndFrame();
        final int repeatCount = spec.getRepeatCount();

        final IntRef repeats = new IntRef();
        repeats.n = 1;
        final BooleanRef reached = new BooleanRef();

        // Looping stops once the repeat counter has reached endFrame and either
        // repeatCount is reached or shouldRepeat accepts the counter.
        final class EndCheck extends Lambda<Boolean> implements Function0<Boolean> {
            EndCheck() {
                super(0);
            }

            @Override
            public final Boolean invoke() {
                int frame = repeats.n;
                boolean inFinalFrames = frame >= endFrame;
                boolean inRepeatWindow = frame >= repeatCount || ((Boolean) shouldRepeat.invoke(Integer.valueOf(frame))).booleanValue();
                return inFinalFrames && inRepeatWindow;
            }
        }
        final Function0<Boolean> endCheck = new EndCheck();

        final LongRef startTime = new LongRef();

        view.g(new AnimatorAdapter() {

            // After looping has stopped, report the time since the first start;
            // otherwise play again from the start frame.
            @Override
            public void onAnimationEnd(Animator animation) {
                Intrinsics.i(animation, StringDecoder.a(new byte[]{}, new byte[]{}));
                if (reached.n) {
                    long elapsed = System.currentTimeMillis() - startTime.n;
                    onAnimationEnd.invoke(Long.valueOf(elapsed));
                } else {
                    view.u();
                    view.setFrame(startFrame);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                Intrinsics.i(animation, StringDecoder.a(new byte[]{}, new byte[]{}));
                if (startTime.n == 0) {
                    startTime.n = System.currentTimeMillis();
                }
                onAnimationStart.invoke();
            }
        });

        view.h(animator -> handleFrameUpdate(loopEnd, loopStart, view, reached, endCheck, repeats, onTimeReached, startFrame, animator));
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
        Intrinsics.i(view, StringDecoder.a(new byte[]{}, new byte[]{}));
        Intrinsics.i(reached, StringDecoder.a(new byte[]{}, new byte[]{}));
        Intrinsics.i(endCheck, StringDecoder.a(new byte[]{}, new byte[]{}));
        Intrinsics.i(repeats, StringDecoder.a(new byte[]{}, new byte[]{}));
        Intrinsics.i(onTimeReached, StringDecoder.a(new byte[]{}, new byte[]{}));
        Intrinsics.i(animator, StringDecoder.a(new byte[]{}, new byte[]{}));
        int timingFrame = loopEnd != loopStart ? 1 : 2;
        if (view.getFrame() >= loopStart - timingFrame && !reached.n) {
            if ((Boolean) endCheck.invoke()) {
                reached.n = true;
                long millisecondsFromStartToTime = (long) (((float) (loopEnd - view.getFrame()) / (float) 60) * (float) 1000);
                onTimeReached.invoke(Long.valueOf(millisecondsFromStartToTime));
                return;
            }
            repeats.n++;
            view.setFrame(startFrame);
        }
    }
}
