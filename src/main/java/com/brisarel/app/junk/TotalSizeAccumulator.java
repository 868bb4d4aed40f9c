/*
 * onEach action that adds each FileEntry's size into a LongRef shared with ApkScanTask, so the
 * total is ready once the flow has been fully collected. create stores the entry in value, and
 * invokeSuspend adds its size; it never suspends.
 */
package com.brisarel.app.junk;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.storage.FileEntry;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.brisarel.app.text.StringDecoder;

@DebugMetadata(c = "", f = "JunkScanner.kt", l = {}, m = "invokeSuspend")
public final class TotalSizeAccumulator extends SuspendLambda implements Function2<FileEntry, Continuation<? super Unit>, Object> {
    // The FileEntry for this call, set by create.
    public Object value;
    public final LongRef $sizeHolder;
    public int label;

    public TotalSizeAccumulator(LongRef sizeHolder, Continuation<? super TotalSizeAccumulator> continuation) {
        super(2, (Continuation) continuation);
        this.$sizeHolder = sizeHolder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per entry, all sharing one holder, so the sums add up across entries.
        TotalSizeAccumulator totalSizeAccumulator = new TotalSizeAccumulator(this.$sizeHolder, (Continuation) continuation);
        totalSizeAccumulator.value = obj;
        return (Continuation<Unit>) (Continuation) totalSizeAccumulator;
    }

    @Override
    public final Object invoke(FileEntry fileEntry, Continuation<? super Unit> continuation) {
        return ((TotalSizeAccumulator) (Object) create(fileEntry, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        // onEach calls run one after another in the collecting coroutine, so the additions happen
        // in order: sizes 100 and then 250 leave 350.
        this.$sizeHolder.element += ((FileEntry) this.value).getSize();
        return Unit.INSTANCE;
    }
}
