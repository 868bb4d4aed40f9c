package com.brisarel.app.junk;

import android.content.pm.PackageInfo;

import com.brisarel.app.continuation.Continuation;
import com.brisarel.app.flow.Flow;
import com.brisarel.app.flow.FlowCollector;
import com.brisarel.app.intrinsics.IntrinsicsKt;
import com.brisarel.app.kotlin.Unit;

public final class InstalledAppsFlow implements Flow<PackageInfo> {
    public final Flow $this_filter;

    public InstalledAppsFlow(Flow flow) {
        this.$this_filter = flow;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.$this_filter.collect(new InstalledAppsFilter(flowCollector), continuation);
        return objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect : Unit.INSTANCE;
    }
}
