/*
 * Animates a long toward a target over 500 ms with a ValueAnimator and reports each frame's value
 * to an optional listener. current holds the end value of the latest run, not the value shown on
 * screen. The end listener starts a follow-up run from current.
 */
package com.brisarel.app.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;

public class AnimatedValue {
    public Listener listener;
    /**
     * Set to a run's end value as soon as that run starts, and the next run begins from here.
     */
    public long current;
    /**
     * Latest requested value, overwritten even while a run is in progress.
     */
    public long target;
    public ValueAnimator animator;

    public interface Listener {
        void onValueChanged(long value);
    }

    public static Listener getListener(AnimatedValue animatedValue) {
        return animatedValue.listener;
    }

    public static long getCurrent(AnimatedValue animatedValue) {
        return animatedValue.current;
    }

    public static long getTarget(AnimatedValue animatedValue) {
        return animatedValue.target;
    }

    // While an animation runs only the target is updated; a higher target is picked up when the run ends.
    public void animateTo(long value) {
        target = value;
        ValueAnimator valueAnimator = animator;
        if (valueAnimator == null || !valueAnimator.isRunning()) {
            animator = ValueAnimator.ofObject(new TypeEvaluator<Long>() {
                public Long evaluate(float fraction, Long startValue, Long endValue) {
                    // Linear interpolation done in float, so longs beyond float precision come out
                    // rounded. From 0 to 100 at fraction 0.25 it gives 25.
                    return Long.valueOf((long) (startValue.longValue() + (fraction * ((float) (endValue.longValue() - startValue.longValue())))));
                }
            }, Long.valueOf(current), Long.valueOf(target));
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    long longValue = ((Long) valueAnimator.getAnimatedValue()).longValue();
                    // The listener is read on every frame, so it may be set or cleared mid-run.
                    if (getListener(AnimatedValue.this) != null) {
                        getListener(AnimatedValue.this).onValueChanged(longValue);
                    }
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    // Example: animateTo(100) runs 0 to 100 and sets current to 100. A call to
                    // animateTo(150) during that run only sets target. At the end 100 < 150, so a
                    // run from 100 to 150 follows.
                    if (AnimatedValue.getCurrent(AnimatedValue.this) < AnimatedValue.getTarget(AnimatedValue.this)) {
                        AnimatedValue.this.animateTo(getTarget(AnimatedValue.this));
                    }
                }
            });
            animator.setDuration(500);
            animator.start();
            current = value;
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
