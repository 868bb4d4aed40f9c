package com.brisarel.app.junk;

import com.brisarel.app.continuation.Continuation;
import com.brisarel.app.coroutine.CoroutineScope;
import com.brisarel.app.functions.Function2;
import com.brisarel.app.intrinsics.IntrinsicsKt;
import com.brisarel.app.kotlin.ResultKt;
import com.brisarel.app.kotlin.Unit;
import com.brisarel.app.suspending.DebugMetadata;
import com.brisarel.app.suspending.SuspendLambda;
import com.brisarel.app.text.StringDecoder;

@DebugMetadata(c = "com.adolt.basavi.scan.JunkScanner$prepare$1", f = "JunkScanner.kt", l = {}, m = "invokeSuspend")
public final class PrepareAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;

    public PrepareAction(Continuation<? super PrepareAction> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PrepareAction((Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PrepareAction) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
