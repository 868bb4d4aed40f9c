/*
 * Collector that forwards a LabelInfo only when NameUtils.isJunkPath accepts the storage root
 * joined with the app's subtitle, and drops it otherwise. Apps that pass go on to the per-app data
 * scan in AppJobCoroutine. A resume frame per emit lets a suspended downstream come back to step 1
 * without testing the item again.
 */
package com.brisarel.app.junk;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.scanner.AppScanner;
import com.brisarel.app.storage.LabelInfo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.util.NameUtils;

public final class VisibleAppFilter<T> implements FlowCollector {
    /**
     * Collector that receives the accepted apps.
     */
    public final FlowCollector $this_unsafeFlow;

    /**
     * Per-emit frame, with the step in label and the resume value in result.
     */
    @DebugMetadata(c = "com.adolt.basavi.scan.JunkScanner$scanJunk$1$1$appJob$1$invokeSuspend$$inlined$filter$1$2", f = "JunkScanner.kt", l = 223, m = "emit")
    public final class EmitContinuation extends ContinuationImpl {
        public int label;
        public Object result;

        public EmitContinuation(Continuation continuation) {
            super(continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.label |= Integer.MIN_VALUE;
            return VisibleAppFilter.this.emit(null, this);
        }
    }

    public VisibleAppFilter(FlowCollector flowCollector) {
        this.$this_unsafeFlow = flowCollector;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        EmitContinuation emitContinuation;
        reuse:
        {
            // Only a frame of this class with the top bit set is a returning one; its bit is
            // cleared and its step kept.
            if (EmitContinuation.class.isInstance(continuation)) {
                emitContinuation = (EmitContinuation) continuation;
                int flags = emitContinuation.label;
                if ((flags & Integer.MIN_VALUE) != 0) {
                    emitContinuation.label = flags - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            emitContinuation = new EmitContinuation(continuation);
        }
        Object obj = emitContinuation.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = emitContinuation.label;
        if (state == 0) {
            ResultKt.throwOnFailure(obj);
            FlowCollector flowCollector = this.$this_unsafeFlow;
            LabelInfo labelInfo = (LabelInfo) value;
            // The root and subtitle are joined by plain string concatenation; no separator is
            // added here.
            if (NameUtils.isJunkPath(AppScanner.getStorageRoot() + labelInfo.getSubtitle())) {
                // The step is recorded before emitting, so a suspension resumes in step 1.
                emitContinuation.label = 1;
                if (flowCollector.emit(value, emitContinuation) == suspended) {
                    return suspended;
                }
            }
        } else {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(obj);
        }
        // Dropped items and finished emits both return Unit.
        return Unit.INSTANCE;
    }
}
