/*
 * Pairs a state flow with a coroutine scope; collect and getValue read straight through to the
 * source, while fusion is delegated to StateFlowKt.fuse with this wrapper.
 */
package com.brisarel.app.flow;

import com.brisarel.app.channels.BufferOverflow;
import com.brisarel.app.coroutine.CoroutineScope;
import com.brisarel.app.channelflow.Fuseable;
import com.brisarel.app.continuations.Continuation;
import com.brisarel.app.continuations.CoroutineContext;

public final class ScopedStateFlow<T> implements StateFlow<T>, FusableFlow<T>, Fuseable<T> {
    public final CoroutineScope scope;
    public final StateFlow<T> source;

    public ScopedStateFlow(StateFlow<? extends T> stateFlow, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        // Cast drops the covariant bound so the source can serve as a StateFlow<T>.
        this.source = (StateFlow<T>) stateFlow;
    }

    @Override
    public FusableFlow<T> fuse(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        return StateFlowKt.fuse(this, coroutineContext, i, bufferOverflow);
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        return this.source.collect(flowCollector, continuation);
    }

    @Override
    public T getValue() {
        return this.source.getValue();
    }
}
