/*
 * Suspend body that scans the SD card for APK files, turns each into a FileEntry in the given
 * group, and returns the full list together with the sum of their sizes. The list and the total
 * are built in one pass: onEach feeds every entry to a TotalSizeAccumulator that adds into a
 * shared LongRef, while toList gathers the entries. The only suspension point is the toList call,
 * so the state machine has two steps.
 */
package com.brisarel.app.junk;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.scanner.ApkScanner;
import com.brisarel.app.storage.FileEntry;
import com.brisarel.app.storage.FileItem;
import com.brisarel.app.storage.Group;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.brisarel.app.text.StringDecoder;

import java.util.List;

@DebugMetadata(c = "", f = "JunkScanner.kt", l = 233, m = "invokeSuspend")
public final class ApkScanTask extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Keeps the size holder alive across the toList suspension.
     */
    public Object L$0;
    public int label;
    public final Group $videosGroup;

    public ApkScanTask(Group group, Continuation<? super ApkScanTask> continuation) {
        super(2, (Continuation) continuation);
        this.$videosGroup = group;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets a fresh instance with label 0, carrying over only the group.
        return (Continuation<Unit>) (Continuation) new ApkScanTask(this.$videosGroup, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Pair<Long, ? extends List<FileEntry>>> continuation) {
        return ((ApkScanTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        LongRef sizeHolder;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = this.label;
        if (state == 0) {
            ResultKt.throwOnFailure(obj);
            // Shared by the accumulator and the final Pair; it starts at 0, so an empty scan
            // returns 0 with an empty list.
            LongRef newSizeHolder = new LongRef();
            Flow<FileItem> apkFlow = ApkScanner.instance.scanApkSDCardFlow();
            ApkFileFlow apkFileFlow = new ApkFileFlow(apkFlow, this.$videosGroup);
            TotalSizeAccumulator totalSizeAccumulator = new TotalSizeAccumulator(newSizeHolder, null);
            this.L$0 = newSizeHolder;
            this.label = 1;
            obj2 = FlowKt.toList(FlowKt.onEach(apkFileFlow, totalSizeAccumulator), new java.util.ArrayList(), this);
            if (obj2 == suspended) {
                return suspended;
            }
            sizeHolder = newSizeHolder;
        } else {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Resumed after toList: the holder is recovered, its element already holding the
            // total, and the list comes from the resume value.
            sizeHolder = (LongRef) this.L$0;
            ResultKt.throwOnFailure(obj);
            obj2 = obj;
        }
        // Example: entries of 100 and 250 bytes give the pair 350 and the list of both entries.
        return TuplesKt.to(Boxing.boxLong(sizeHolder.element), (List) obj2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }
}
