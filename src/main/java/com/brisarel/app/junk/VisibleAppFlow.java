/*
 * Filters an upstream LabelInfo flow: collecting it wraps the caller's collector in a
 * VisibleAppFilter, so only apps accepted by the path check reach that collector. Upstream
 * suspension returns COROUTINE_SUSPENDED, and completion returns Unit.
 */
package com.brisarel.app.junk;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;
import com.brisarel.app.storage.LabelInfo;

public final class VisibleAppFlow implements Flow<LabelInfo> {
    public final Flow $this_filter;

    public VisibleAppFlow(Flow flow) {
        this.$this_filter = flow;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.$this_filter.collect(new VisibleAppFilter(flowCollector), continuation);
        return objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect : Unit.INSTANCE;
    }
}
