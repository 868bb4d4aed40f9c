package com.brisarel.app.junk;

import com.brisarel.app.continuation.Continuation;
import com.brisarel.app.coroutine.CoroutineScope;
import com.brisarel.app.flow.Flow;
import com.brisarel.app.flow.FlowKt;
import com.brisarel.app.functions.Function2;
import com.brisarel.app.internal.LongRef;
import com.brisarel.app.intrinsics.IntrinsicsKt;
import com.brisarel.app.kotlin.Pair;
import com.brisarel.app.kotlin.Pairs;
import com.brisarel.app.kotlin.ResultKt;
import com.brisarel.app.kotlin.Unit;
import com.brisarel.app.scanner.ApkScanner;
import com.brisarel.app.storage.FileEntry;
import com.brisarel.app.storage.FileItem;
import com.brisarel.app.storage.Group;
import com.brisarel.app.suspending.Boxing;
import com.brisarel.app.suspending.DebugMetadata;
import com.brisarel.app.suspending.SuspendLambda;
import com.brisarel.app.text.StringDecoder;

import java.util.List;

@DebugMetadata(c = "", f = "JunkScanner.kt", l = 233, m = "invokeSuspend")
public final class ApkScanTask extends SuspendLambda implements Function2 {

    public Object L$0;
    public int label;
    public final Group $videosGroup;

    public ApkScanTask(Group group, Continuation<? super ApkScanTask> continuation) {
        super(2, (Continuation) continuation);
        this.$videosGroup = group;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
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
            LongRef newSizeHolder = new LongRef();
            Flow<FileItem> apkFlow = ApkScanner.INSTANCE.scanApkSDCardFlow();
            ApkFileFlow apkFileFlow = new ApkFileFlow(apkFlow, this.$videosGroup);
            TotalSizeAccumulator totalSizeAccumulator = new TotalSizeAccumulator(newSizeHolder, null);
            this.L$0 = newSizeHolder;
            this.label = 1;
            obj2 = FlowKt.toList(FlowKt.onEach(apkFileFlow, totalSizeAccumulator), null, this, 1, null);
            if (obj2 == suspended) {
                return suspended;
            }
            sizeHolder = newSizeHolder;
        } else {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sizeHolder = (LongRef) this.L$0;
            ResultKt.throwOnFailure(obj);
            obj2 = obj;
        }
        return Pairs.to(Boxing.boxLong(sizeHolder.element), (List) obj2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }
}
