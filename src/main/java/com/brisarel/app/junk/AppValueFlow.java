/*
 * Maps an upstream flow of IndexedValue items back to their bare values: collecting it wraps the
 * caller's collector in an AppValueMapper. Upstream suspension is returned as COROUTINE_SUSPENDED,
 * and completion as Unit.
 */
package com.brisarel.app.junk;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;
import com.brisarel.app.storage.LabelInfo;

public final class AppValueFlow implements Flow<LabelInfo> {
    public final Flow $this_map;

    public AppValueFlow(Flow flow) {
        this.$this_map = flow;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.$this_map.collect(new AppValueMapper(flowCollector), continuation);
        return objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect : Unit.INSTANCE;
    }
}
