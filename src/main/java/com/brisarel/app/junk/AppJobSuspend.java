/*
 * Suspend action attached with onEach to the indexed app flow. It takes each IndexedValue and
 * returns Unit without reading it, so items pass through unchanged. It never suspends, so its
 * state machine has only step 0.
 */
package com.brisarel.app.junk;

import kotlin.collections.IndexedValue;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.storage.LabelInfo;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.brisarel.app.text.StringDecoder;

@DebugMetadata(c = "com.adolt.basavi.scan.JunkScanner$scanJunk$1$1$appJob$1$1", f = "JunkScanner.kt", l = {}, m = "invokeSuspend")
public final class AppJobSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    public AppJobSuspend(Continuation<? super AppJobSuspend> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The value is not stored on the new instance, since invokeSuspend never reads it.
        return (Continuation<Unit>) (Continuation) new AppJobSuspend((Continuation) continuation);
    }

    public final Object invoke(IndexedValue<LabelInfo> indexedValue, Continuation<? super Unit> continuation) {
        return ((AppJobSuspend) (Object) create(indexedValue, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((IndexedValue) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Any label other than 0 means the body was resumed, and because it never suspends, that
        // case throws IllegalStateException.
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
