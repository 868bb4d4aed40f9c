/*
 * Predicate lambda handed to Flow.first by PauseInterceptor. For each emitted pause flag, create
 * copies the value into a fresh instance and invokeSuspend answers its negation, so first
 * completes on the first false value. It never suspends.
 */
package com.brisarel.app.media;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.text.StringDecoder;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Predicate that accepts a pause flag of false.
 */
@DebugMetadata(
    c = "com.brisarel.cn.utils.PauseInterceptor$intercept$2",
    f = "CoilHelper.kt",
    l = {},
    m = "invokeSuspend"
)
public final class PausedStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    // The flag under test, set only by create.
    public boolean flag;

    public PausedStateCollector(Continuation<? super PausedStateCollector> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // Answers true when the flag is false, so emitting false ends the wait and true keeps
            // it going.
            return Boxing.boxBoolean(!flag);
        }
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        PausedStateCollector collector = new PausedStateCollector((Continuation) completion);
        collector.flag = ((Boolean) value).booleanValue();
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return collectFlag((Boolean) obj, (Continuation) obj2);
    }

    public final Object collectFlag(boolean p1, Continuation<? super Boolean> continuation) {
        // Builds a fresh instance carrying p1 and runs it at once, so no instance is reused across
        // values.
        return ((PausedStateCollector) (Object) create(Boolean.valueOf(p1), continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
