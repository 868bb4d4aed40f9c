/*
 * onEach-style onStart action for the installed-apps flow: it runs once when that flow starts
 * being collected, before the first item, and lowers JunkScanner.pendingCount by one. It never
 * suspends, so a label other than 0 on entry is rejected with IllegalStateException.
 */
package com.brisarel.app.junk;

import android.content.pm.PackageInfo;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.brisarel.app.text.StringDecoder;

@DebugMetadata(c = "", f = "JunkScanner.kt", l = {}, m = "invokeSuspend")
public final class PendingCountDecrement extends SuspendLambda implements Function2<FlowCollector<? super PackageInfo>, Continuation<? super Unit>, Object> {
    public int label;

    public PendingCountDecrement(Continuation<? super PendingCountDecrement> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The collector passed to create is not kept, because the body never emits anything.
        return (Continuation<Unit>) (Continuation) new PendingCountDecrement((Continuation) continuation);
    }

    @Override
    public final Object invoke(FlowCollector<? super PackageInfo> flowCollector, Continuation<? super Unit> continuation) {
        return ((PendingCountDecrement) (Object) create(flowCollector, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        // Example: ScanJunkCoroutine sets the count to 120 for 120 packages, and one collection of
        // the flow brings it to 119.
        JunkScanner.pendingCount--;
        return Unit.INSTANCE;
    }
}
