/*
 * Emits exactly one captured FileItem to a flow collector and then completes, acting as a
 * two-state suspendable lambda. Label 0 sends the item; if the collector suspends, the call
 * returns the marker and later resumes in label 1, which only rethrows any failure from the emit
 * before finishing.
 */
package com.brisarel.app.scanner;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.storage.FileItem;
import com.brisarel.app.text.StringDecoder;

@DebugMetadata(c = "com.adolt.basavi.scan.scanner.ApkScanner$scanApkSDCardFlow$1$1", f = "ApkScanner.kt", l = 59, m = "invokeSuspend")
public final class ScanEmitter extends SuspendLambda implements Function2<FlowCollector<? super FileItem>, Continuation<? super Unit>, Object> {
    public int label;
    public Object collector;
    /**
     * The item this flow emits; create copies it into each new instance so that every collection
     * sends the same item.
     */
    public final FileItem fileItem;

    public ScanEmitter(FileItem fileItem, Continuation<? super ScanEmitter> completion) {
        super(2, (Continuation)completion);
        this.fileItem = fileItem;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A fresh instance per collection keeps each collector's label separate, so one collection
        // cannot skip or repeat another's emit.
        ScanEmitter scanEmitter = new ScanEmitter(this.fileItem, (Continuation) completion);
        scanEmitter.collector = value;
        return (Continuation)scanEmitter;
    }

    @Override
    public final Object invoke(FlowCollector<? super FileItem> flowCollector, Continuation<? super Unit> continuation) {
        return ((ScanEmitter) (Object) this.create(flowCollector, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                FlowCollector flowCollector = (FlowCollector)this.collector;
                Object item = this.fileItem;
                // Set before emit so that resuming after a suspension lands in case 1 instead of
                // emitting the item a second time.
                this.label = 1;
                if (flowCollector.emit(item, (Continuation<? super Unit>)this) != suspended) break;
                return suspended;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                break;
            }
            default: {
                // Reached only when the label is neither 0 nor 1.
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return Unit.INSTANCE;
    }
}
