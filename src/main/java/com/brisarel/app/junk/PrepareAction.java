/*
 * Suspend body launched by JunkScanner.prepare on the IO dispatcher; it does no work and returns
 * Unit at once. It gives prepare a Job to store in scanJob, which ScanJunkCoroutine joins before
 * reading installed packages, so the scan starts only after this coroutine has finished.
 */
package com.brisarel.app.junk;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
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
        // It never suspends, so any label other than 0 marks an invalid resume and throws.
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
