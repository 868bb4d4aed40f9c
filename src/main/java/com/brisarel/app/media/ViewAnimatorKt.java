/*
 * Shakes a view on a timer tied to its lifecycle. shake builds one ObjectAnimator for the view's
 * vertical translation and launches ShakeLoop in the lifecycle scope of the view tree's owner. The
 * loop waits delayMillis, plays the animator and repeats while the scope is active. Because it
 * starts through launchWhenResumed, it is held while the owner is not resumed and ends when the
 * scope is cancelled. ShakeLoop keeps its suspension point in label: 0 for the first run, 1 when
 * resuming after a delay.
 */
package com.brisarel.app.media;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.text.StringDecoder;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * View animation helpers.
 */
public final class ViewAnimatorKt {

    public static void shakeWithDefaults(View view, long j, int i, Object obj) {
        // Mask bit 1 means no delay was given, so it becomes 3000 ms.
        if ((i & 1) != 0) {
            j = 3000L;
        }
        ViewAnimatorKt.shake(view, j);
    }

    /**
     * Shakes the view vertically every delayMillis while its lifecycle owner
     * is resumed.
     */
    public static final void shake(View view, long delayMillis) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Moves 30 px up, back, 30 px down and back again; translation values are in pixels.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -30f, 0f, 30f, 0f);
        // A repeat count of 3 gives four passes of 150 ms each, so one shake lasts about 600 ms.
        animator.setRepeatCount(3);
        animator.setDuration(150L);
        LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(view);
        // Without a lifecycle owner in the view tree, nothing is scheduled and the view never
        // shakes.
        if (lifecycleOwner == null) {
            return;
        }
        LifecycleOwnerKt.getLifecycleScope(lifecycleOwner).launchWhenResumed(new ShakeLoop(delayMillis, animator, null));
    }

    @DebugMetadata(c = "", f = "ViewAnimatorExt.kt", l = {31}, m = "invokeSuspend")
    public static final class ShakeLoop extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

        public Object scope;
        public int label;
        private final long delayMillis;
        private final ObjectAnimator animator;

        ShakeLoop(long delayMillis, ObjectAnimator animator, Continuation<? super ShakeLoop> completion) {
            super(2, (Continuation) completion);
            this.delayMillis = delayMillis;
            this.animator = animator;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Each launch gets a fresh instance that carries the same delay and animator and
            // stores the coroutine scope for the loop.
            ShakeLoop shakeLoop = new ShakeLoop(delayMillis, animator, (Continuation) completion);
            shakeLoop.scope = value;
            return (Continuation<Unit>) (Continuation) shakeLoop;
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            return ((ShakeLoop) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int i = this.label;
            if (i == 0) {
                ResultKt.throwOnFailure(obj);
                CoroutineScope scope = (CoroutineScope) this.scope;
                // With the default 3000 ms the view shakes about every 3 s, each shake taking
                // about 600 ms, until the scope is cancelled.
                while (CoroutineScopeKt.isActive(scope)) {
                    long delayMillis = this.delayMillis;
                    this.scope = scope;
                    this.label = 1;
                    if (DelayKt.delay(delayMillis, (Continuation<? super Unit>) this) == suspended) {
                        return suspended;
                    }
                    animator.start();
                }
                return Unit.INSTANCE;
            } else if (i == 1) {
                // Resumed after a delay, so the pending shake plays first, then the same
                // wait-and-shake loop continues.
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                ResultKt.throwOnFailure(obj);
                animator.start();
                while (CoroutineScopeKt.isActive(coroutineScope)) {
                    long delayMillis = this.delayMillis;
                    this.scope = coroutineScope;
                    this.label = 1;
                    if (DelayKt.delay(delayMillis, (Continuation<? super Unit>) this) == suspended) {
                        return suspended;
                    }
                    animator.start();
                }
                return Unit.INSTANCE;
            } else {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
