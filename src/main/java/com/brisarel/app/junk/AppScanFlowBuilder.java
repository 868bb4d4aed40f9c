/*
 * Per-app step for flatMapMerge: given one LabelInfo, it asks AppScanner for a flow of result maps
 * keyed by ScanState. It then attaches a ScanResultDistributor, so each map is filed into the five
 * groups as it is emitted. The LabelInfo arrives through create and is kept in L$0 across the only
 * suspension, the call to scanAppDataAsFlow.
 */
package com.brisarel.app.junk;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.scanner.ApkEntry;
import com.brisarel.app.scanner.AppScanner;
import com.brisarel.app.storage.Group;
import com.brisarel.app.storage.LabelInfo;
import com.brisarel.app.storage.ScanState;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.brisarel.app.text.StringDecoder;

import java.util.List;
import java.util.Map;

@DebugMetadata(c = "com.adolt.basavi.scan.JunkScanner$scanJunk$1$1$appJob$1$4", f = "JunkScanner.kt", l = 158, m = "invokeSuspend")
public final class AppScanFlowBuilder extends SuspendLambda implements Function2<LabelInfo, Continuation<? super Flow<? extends Map<ScanState, ? extends List<ApkEntry>>>>, Object> {
    public final Group $appsGroup;
    public final Group $aurGroup;
    public final Group $cacheGroup;
    public final Group $corpseGroup;
    public final Group $wlpGroup;
    /**
     * Holds the LabelInfo from create until the flow is built.
     */
    public Object L$0;
    public int label;

    public AppScanFlowBuilder(Group group, Group group2, Group group3, Group group4, Group group5, Continuation<? super AppScanFlowBuilder> continuation) {
        super(2, (Continuation) continuation);
        this.$aurGroup = group;
        this.$wlpGroup = group2;
        this.$appsGroup = group3;
        this.$cacheGroup = group4;
        this.$corpseGroup = group5;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per app, so apps running at the same time under flatMapMerge do not share
        // L$0 or label.
        AppScanFlowBuilder appScanFlowBuilder = new AppScanFlowBuilder(this.$aurGroup, this.$wlpGroup, this.$appsGroup, this.$cacheGroup, this.$corpseGroup, (Continuation) continuation);
        appScanFlowBuilder.L$0 = obj;
        return (Continuation<Unit>) (Continuation) appScanFlowBuilder;
    }

    @Override
    public final Object invoke(LabelInfo labelInfo, Continuation<? super Flow<? extends Map<ScanState, ? extends List<ApkEntry>>>> continuation) {
        return ((AppScanFlowBuilder) (Object) create(labelInfo, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LabelInfo labelInfo;
        Object appDataFlow;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = this.label;
        if (state == 0) {
            ResultKt.throwOnFailure(obj);
            // The app's subtitle is the only input passed to the data scan.
            labelInfo = (LabelInfo) this.L$0;
            String subtitle = labelInfo.getSubtitle();
            this.L$0 = labelInfo;
            // The label is set before the call so that a suspended scan resumes in the else branch
            // with the flow as obj.
            this.label = 1;
            appDataFlow = AppScanner.scanAppDataAsFlow(subtitle, this);
            if (appDataFlow == suspended) {
                return suspended;
            }
        } else {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Resumed: the LabelInfo is restored, and the finished flow is taken from the resume
            // value.
            labelInfo = (LabelInfo) this.L$0;
            ResultKt.throwOnFailure(obj);
            appDataFlow = obj;
        }
        // The result is a flow that has not been collected yet; the distributor runs only when
        // flatMapMerge collects it, once per emitted map.
        return FlowKt.onEach((Flow) appDataFlow, new ScanResultDistributor(labelInfo, this.$aurGroup, this.$wlpGroup, this.$appsGroup, this.$cacheGroup, this.$corpseGroup, null));
    }
}
