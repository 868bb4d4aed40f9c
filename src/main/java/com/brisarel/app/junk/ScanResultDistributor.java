/*
 * onEach action for one app's data-scan flow: each emitted map from ScanState to ApkEntry lists is
 * split by key and filed into one of five groups through JunkScanner. Scanning entries are added
 * as one FileEntry per item through addEntries. Every other key becomes a single package entry
 * through addPackage, each in its own group. The action runs once per map, in the coroutine that
 * collects the per-app flow, and never suspends.
 */
package com.brisarel.app.junk;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.scanner.ApkEntry;
import com.brisarel.app.storage.Group;
import com.brisarel.app.storage.LabelInfo;
import com.brisarel.app.storage.ScanState;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.brisarel.app.text.StringDecoder;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

@DebugMetadata(c = "com.adolt.basavi.scan.JunkScanner$scanJunk$1$1$appJob$1$4$1", f = "JunkScanner.kt", l = {}, m = "invokeSuspend")
public final class ScanResultDistributor extends SuspendLambda implements Function2<Map<ScanState, ? extends List<ApkEntry>>, Continuation<? super Unit>, Object> {
    public final Group $appsGroup;
    public final Group $aurGroup;
    public final Group $cacheGroup;
    public final Group $corpseGroup;
    // The app whose results this instance files; its subtitle becomes the package name on every
    // entry.
    public final LabelInfo $info;
    public final Group $wlpGroup;
    // The result map for this call, set by create.
    public Object L$0;
    public int label;

    public ScanResultDistributor(LabelInfo labelInfo, Group group, Group group2, Group group3, Group group4, Group group5, Continuation<? super ScanResultDistributor> continuation) {
        super(2, (Continuation) continuation);
        this.$info = labelInfo;
        this.$aurGroup = group;
        this.$wlpGroup = group2;
        this.$appsGroup = group3;
        this.$cacheGroup = group4;
        this.$corpseGroup = group5;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance per map keeps each call's L$0 separate, while the app info and groups
        // are shared.
        ScanResultDistributor scanResultDistributor = new ScanResultDistributor(this.$info, this.$aurGroup, this.$wlpGroup, this.$appsGroup, this.$cacheGroup, this.$corpseGroup, (Continuation) continuation);
        scanResultDistributor.L$0 = obj;
        return (Continuation<Unit>) (Continuation) scanResultDistributor;
    }

    @Override
    public final Object invoke(Map<ScanState, ? extends List<ApkEntry>> map, Continuation<? super Unit> continuation) {
        return ((ScanResultDistributor) (Object) create(map, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        Map map = (Map) this.L$0;
        LabelInfo labelInfo = this.$info;
        Group group = this.$aurGroup;
        Group group2 = this.$wlpGroup;
        Group group3 = this.$appsGroup;
        Group group4 = this.$cacheGroup;
        Group group5 = this.$corpseGroup;
        // An empty map adds nothing; a map with several keys files each list into its group in the
        // map's iteration order.
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            ScanState scanState = (ScanState) entry.getKey();
            List list = (List) entry.getValue();
            // Keys are compared by equality against the singleton states; in the scan set up by
            // ScanJunkCoroutine, $aurGroup is the Videos group, $wlpGroup is Audio, $appsGroup is
            // Apks, $cacheGroup is Images and $corpseGroup is Others.
            if (Intrinsics.areEqual(scanState, ScanState.Scanning.INSTANCE)) {
                JunkScanner.INSTANCE.addEntries(labelInfo.getSubtitle(), list, group);
            } else if (Intrinsics.areEqual(scanState, ScanState.Paused.INSTANCE)) {
                JunkScanner junkScanner = JunkScanner.INSTANCE;
                junkScanner.addPackage(labelInfo, scanState, list, group2, labelInfo.getSubtitle());
            } else if (Intrinsics.areEqual(scanState, ScanState.Failed.INSTANCE)) {
                JunkScanner junkScanner2 = JunkScanner.INSTANCE;
                junkScanner2.addPackage(labelInfo, scanState, list, group3, labelInfo.getSubtitle());
            } else if (Intrinsics.areEqual(scanState, ScanState.Idle.INSTANCE)) {
                JunkScanner junkScanner3 = JunkScanner.INSTANCE;
                junkScanner3.addPackage(labelInfo, scanState, list, group4, labelInfo.getSubtitle());
            } else {
                JunkScanner junkScanner4 = JunkScanner.INSTANCE;
                junkScanner4.addPackage(labelInfo, scanState, list, group5, labelInfo.getSubtitle());
            }
        }
        return Unit.INSTANCE;
    }
}
