/*
 * Flow type whose collect pushes values into a collector under a continuation.
 */
package com.brisarel.app.flow;

import com.brisarel.app.continuations.Continuation;

public interface Flow<T> extends FusableFlow<T> {
    @Override
    Object collect(FlowCollector<? super T> flowCollector, Continuation<?> continuation);
}
