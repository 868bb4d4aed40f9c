/*
 * Pairs a flow with a coroutine scope: collection goes straight to the source flow, while fusion
 * is handed to ScopedFlowKt.fuse together with this wrapper.
 */
package com.brisarel.app.flow;

import com.brisarel.app.channels.BufferOverflow;
import com.brisarel.app.coroutine.CoroutineScope;
import com.brisarel.app.channelflow.Fuseable;
import com.brisarel.app.continuations.CoroutineContext;
import com.brisarel.app.continuations.Continuation;

public final class ScopedFlow<T> implements Flow<T>, FusableFlow<T>, Fuseable<T> {
    public final CoroutineScope scope;
    public final Flow<T> source;

    public ScopedFlow(Flow<? extends T> flow, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        // Unchecked cast narrows the covariant source type to T so it can be collected directly.
        this.source = (Flow<T>) flow;
    }

    @Override
    public FusableFlow<T> fuse(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        return ScopedFlowKt.fuse(this, coroutineContext, i, bufferOverflow);
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        return this.source.collect(flowCollector, continuation);
    }
}
