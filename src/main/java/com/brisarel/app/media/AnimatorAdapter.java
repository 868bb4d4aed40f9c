package com.brisarel.app.media;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

/**
 * Animator listener base that ignores cancel and repeat events; subclasses
 * handle start and end.
 */
public abstract class AnimatorAdapter implements Animator.AnimatorListener {

    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
