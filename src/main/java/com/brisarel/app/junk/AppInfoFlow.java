/*
 * Maps an upstream flow of PackageInfo values to LabelInfo: collecting it wraps the caller's
 * collector in an AppInfoMapper, which converts each item with JunkScanner.toAppInfo before
 * passing it on. A suspended upstream collect is returned as COROUTINE_SUSPENDED, and any other
 * result as Unit.
 */
package com.brisarel.app.junk;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;
import com.brisarel.app.storage.LabelInfo;

public final class AppInfoFlow implements Flow<LabelInfo> {
    public final Flow $this_map;

    public AppInfoFlow(Flow flow) {
        this.$this_map = flow;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.$this_map.collect(new AppInfoMapper(flowCollector), continuation);
        return objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect : Unit.INSTANCE;
    }
}
