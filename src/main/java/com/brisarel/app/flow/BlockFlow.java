/*
 * Wraps a two-argument function as a flow: collecting hands the collector and continuation
 * straight to that function and reports either suspension or completion.
 */
package com.brisarel.app.flow;

import com.brisarel.app.functions.Function2;
import com.brisarel.app.continuations.Continuation;
import com.brisarel.app.intrinsics.IntrinsicsKt;
import com.brisarel.app.kotlin.Unit;

public final class BlockFlow<T> extends AbstractFlow<T> {
    public final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> block;

    public BlockFlow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> function2) {
        // The double cast drops the wildcard bounds so the stored function can be invoked directly
        // with the collector.
        this.block = (Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object>) (Function2) function2;
    }

    @Override
    public Object collectSafe(FlowCollector<? super T> flowCollector, Continuation<? super Unit> continuation) {
        Object invoke = this.block.invoke(flowCollector, continuation);
        // The suspension marker passes through unchanged so the caller can resume later; any other
        // return value becomes Unit.
        return invoke == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? invoke : Unit.INSTANCE;
    }
}
