/*
 * Flow that is also a collector, offering a suspending emit, a non-suspending tryEmit, reset, and
 * a state flow of subscription counts.
 */
package com.brisarel.app.flow;

import com.brisarel.app.continuations.Continuation;
import com.brisarel.app.kotlin.Unit;

public interface SharedSink<T> extends Flow<T>, FlowCollector<T> {
    @Override
    Object emit(T t, Continuation<? super Unit> continuation);

    void reset();

    StateFlow<Integer> subscriptionCount();

    boolean tryEmit(T t);
}
