package com.brisarel.app.junk;

import com.brisarel.app.continuation.Continuation;
import com.brisarel.app.flow.Flow;
import com.brisarel.app.flow.FlowCollector;
import com.brisarel.app.intrinsics.IntrinsicsKt;
import com.brisarel.app.kotlin.Unit;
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
