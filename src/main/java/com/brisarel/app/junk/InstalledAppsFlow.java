/*
 * Filters an upstream flow of PackageInfo: collecting it wraps the caller's collector in an
 * InstalledAppsFilter, which skips this application's own package. Upstream suspension comes back
 * as COROUTINE_SUSPENDED, and completion as Unit.
 */
package com.brisarel.app.junk;

import android.content.pm.PackageInfo;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;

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
