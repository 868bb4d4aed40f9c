/*
 * Collector that turns each PackageInfo into a LabelInfo through JunkScanner.toAppInfo and emits
 * it downstream. It keeps one continuation frame per emit, so a downstream suspension resumes at
 * the point after the emit instead of converting the item again.
 */
package com.brisarel.app.junk;

import android.content.pm.PackageInfo;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.storage.LabelInfo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.brisarel.app.text.StringDecoder;

public final class AppInfoMapper<T> implements FlowCollector {
    /**
     * Collector that receives the converted LabelInfo values.
     */
    public final FlowCollector $this_unsafeFlow;

    /**
     * Resume frame for emit; the top bit of label marks a frame coming back from a suspension.
     */
    @DebugMetadata(c = "com.adolt.basavi.scan.JunkScanner$installedAppsFlow$$inlined$map$1$2", f = "JunkScanner.kt", l = 223, m = "emit")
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
            return AppInfoMapper.this.emit(null, this);
        }
    }

    public AppInfoMapper(FlowCollector flowCollector) {
        this.$this_unsafeFlow = flowCollector;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        EmitContinuation emitContinuation;
        reuse:
        {
            // A frame is reused only if it belongs to this class and has the resume bit set;
            // otherwise a new frame wraps the caller's continuation so the result flows back
            // there.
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
        // Step 1 means the downstream emit finished after suspending; its failure, if any, is
        // rethrown here.
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(obj);
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(obj);
        FlowCollector flowCollector = this.$this_unsafeFlow;
        JunkScanner junkScanner = JunkScanner.INSTANCE;
        // toAppInfo loads the application label through the package manager, so this work happens
        // for each item as it is collected.
        LabelInfo appInfo = junkScanner.toAppInfo((PackageInfo) value);
        // Recorded before emitting so that a suspended downstream resumes in step 1.
        emitContinuation.label = 1;
        if (flowCollector.emit(appInfo, emitContinuation) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
