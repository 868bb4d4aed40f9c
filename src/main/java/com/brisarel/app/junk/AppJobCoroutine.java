/*
 * Coroutine body that scans app data for every app in the given flow that passes the path filter,
 * and reports the running total size as results arrive. It builds one chain: index the app flow,
 * strip the index, keep the apps that VisibleAppFlow lets through, then flatMapMerge each into the
 * flow from AppScanFlowBuilder, which also files results into the five groups. Collecting that
 * chain with TotalSizeEmitter is the only suspension point, so the body finishes only when every
 * merged per-app flow is done.
 */
package com.brisarel.app.junk;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.storage.Group;
import com.brisarel.app.storage.LabelInfo;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.brisarel.app.text.StringDecoder;

import java.util.List;

@DebugMetadata(c = "com.adolt.basavi.scan.JunkScanner$scanJunk$1$1$appJob$1", f = "JunkScanner.kt", l = 208, m = "invokeSuspend")
public final class AppJobCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * The app flow to scan; the five groups receive results, and $groups is summed for progress.
     */
    public final Flow<LabelInfo> $flow;
    public final List<Group> $groups;
    public final Group $appsGroup;
    public final Group $aurGroup;
    public final Group $cacheGroup;
    public final Group $corpseGroup;
    public final Group $wlpGroup;
    public int label;

    public AppJobCoroutine(Flow<LabelInfo> flow, Group group, Group group2, Group group3, Group group4, Group group5, List<Group> list, Continuation<? super AppJobCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$flow = flow;
        this.$aurGroup = group;
        this.$wlpGroup = group2;
        this.$appsGroup = group3;
        this.$cacheGroup = group4;
        this.$corpseGroup = group5;
        this.$groups = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance per run, with the flow, the groups and the list passed through
        // unchanged.
        return (Continuation<Unit>) (Continuation) new AppJobCoroutine(this.$flow, this.$aurGroup, this.$wlpGroup, this.$appsGroup, this.$cacheGroup, this.$corpseGroup, this.$groups, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((AppJobCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = this.label;
        if (state == 0) {
            ResultKt.throwOnFailure(obj);
            // AppJobSuspend does nothing with each indexed value, so the index is added and then
            // removed by AppValueFlow without changing which apps pass.
            Flow indexedFlow = FlowKt.onEach(FlowKt.withIndex(this.$flow), new AppJobSuspend(null));
            AppValueFlow appValueFlow = new AppValueFlow(indexedFlow);
            Group group = this.$aurGroup;
            Group group2 = this.$wlpGroup;
            Group group3 = this.$appsGroup;
            Group group4 = this.$cacheGroup;
            Group group5 = this.$corpseGroup;
            // Up to the default concurrency of per-app flows run at once, so results from
            // different apps interleave; the buffer lets producers run ahead until the channel
            // fills, then suspends them.
            Flow bufferedFlow = FlowKt.buffer(FlowKt.flatMapMerge(new VisibleAppFlow(appValueFlow), FlowKt.getDEFAULT_CONCURRENCY(), new AppScanFlowBuilder(group, group2, group3, group4, group5, null)), kotlinx.coroutines.channels.Channel.BUFFERED, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
            // Receives every result map and recomputes the total across all groups.
            TotalSizeEmitter totalSizeEmitter = new TotalSizeEmitter(this.$groups);
            this.label = 1;
            if (bufferedFlow.collect(totalSizeEmitter, this) == suspended) {
                return suspended;
            }
        } else {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
