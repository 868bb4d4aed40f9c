package com.brisarel.app.media;

import com.brisarel.app.continuations.Continuation;
import com.brisarel.app.functions.Function2;
import com.brisarel.app.intrinsics.IntrinsicsKt;
import com.brisarel.app.kotlin.ResultKt;
import com.brisarel.app.kotlin.Unit;
import com.brisarel.app.strings.StringDecoder;
import com.brisarel.app.suspend.Boxing;
import com.brisarel.app.suspend.DebugMetadata;
import com.brisarel.app.suspend.SuspendLambda;

/**
 * Predicate that accepts a pause flag of false.
 */
@DebugMetadata(
    c = "com.brisarel.cn.utils.PauseInterceptor$intercept$2",
    f = "CoilHelper.kt",
    l = {},
    m = "invokeSuspend"
)
public final class PausedStateCollector extends SuspendLambda implements Function2 {
    public int label;
    public boolean flag;

    public PausedStateCollector(Continuation<? super PausedStateCollector> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.c();
        if (this.label == 0) {
            ResultKt.b(obj);
            return Boxing.a(!flag);
        }
        throw new IllegalStateException(StringDecoder.a(new byte[]{}, new byte[]{}));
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
        return ((PausedStateCollector) (Object) create(Boolean.valueOf(p1), continuation)).invokeSuspend(Unit.a);
    }
}
