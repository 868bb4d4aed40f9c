/*
 * Maps each incoming FileItem to a new flow that emits only that item, serving as the transform of
 * a merging flat-map. It never suspends, so it finishes in label 0 and returns the inner flow
 * itself as its result.
 */
package com.brisarel.app.scanner;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.storage.FileItem;
import com.brisarel.app.text.StringDecoder;

@DebugMetadata(c = "com.adolt.basavi.scan.scanner.ApkScanner$scanApkSDCardFlow$1", f = "ApkScanner.kt", l = {}, m = "invokeSuspend")
public final class ScanFlowMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    // The element passed to create, which the returned flow will carry.
    public Object item;

    public ScanFlowMapper(Continuation<? super ScanFlowMapper> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ScanFlowMapper scanFlowMapper = new ScanFlowMapper((Continuation) completion);
        scanFlowMapper.item = value;
        return (Continuation)scanFlowMapper;
    }

    public final Object invoke(FileItem fileItem, Continuation<? super Flow<FileItem>> continuation) {
        return ((ScanFlowMapper) (Object) this.create(fileItem, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return invoke((FileItem) value, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                FileItem fileItem = (FileItem)this.item;
                return FlowKt.flow((Function2)new ScanEmitter(fileItem, null));
            }
        }
        // Any label other than 0 is invalid here because the body never suspends.
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
