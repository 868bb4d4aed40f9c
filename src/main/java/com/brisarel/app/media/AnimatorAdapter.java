package com.brisarel.app.media;

import android.animation.Animator;

import com.brisarel.app.internal.Intrinsics;
import com.brisarel.app.strings.StringDecoder;

/**
 * Animator listener base that ignores cancel and repeat events; subclasses
 * handle start and end.
 */
public abstract class AnimatorAdapter implements Animator.AnimatorListener {

    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.i(animation, StringDecoder.a(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Intrinsics.i(animation, StringDecoder.a(new byte[]{}, new byte[]{}));
    }
}
