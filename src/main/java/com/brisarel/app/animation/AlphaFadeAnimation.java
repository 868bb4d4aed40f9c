/*
 * Builds a one-shot fade-in for a view: a single float animator drives the view's alpha from a
 * chosen start value up to fully opaque. The constructor taking a mask and marker settles the
 * start value and then hands it to the one-argument constructor.
 */
package com.brisarel.app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AlphaFadeAnimation implements AnimatorFactory {
    public final float startAlpha;
    public static final Companion Companion;

    public AlphaFadeAnimation(float startAlpha) {
        this.startAlpha = startAlpha;
    }

    @Override
    public Animator[] createAnimators(View view) {
        // Each call makes a new animator that calls the view's alpha setter on every frame. The
        // end value is fixed at 1.0 whatever startAlpha is, and the animator is returned
        // unstarted.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{this.startAlpha, 1.0F});
        animator.setDuration(300L);
        animator.setInterpolator(new LinearInterpolator());
        Animator[] animators = new Animator[]{animator};
        return animators;
    }

    static {
        Companion = new Companion(null);
    }

    // Bit 0 of the mask selects the default start alpha of 0.
    public AlphaFadeAnimation(float startAlpha, int defaultMask, DefaultConstructorMarker marker) {
        // With mask 1 and startAlpha 0.5 the fade starts at 0.0; with mask 0 it starts at 0.5.
        this((defaultMask & 1) != 0 ? 0.0F : startAlpha);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
