/*
 * Coil interceptor laid out as a coroutine state machine. On first entry it suspends until the
 * shared pauseState flow holds false, then forwards the request down the chain and returns its
 * result. Its continuation class keeps the chain across the suspension, plus a label that records
 * which suspension point to resume from. Setting pauseState true therefore stalls each new request
 * of the ImageLoader built by ImageLoaderInit, and setting it false lets them go.
 */
package com.brisarel.app.media;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import coil.intercept.Interceptor;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import coil.request.ImageRequest;
import coil.request.ImageResult;
import com.brisarel.app.text.StringDecoder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Coil interceptor that holds each request back until pauseState is false.
 */
public final class PauseInterceptor implements Interceptor {

    public static final PauseInterceptor instance = new PauseInterceptor();

    /**
     * Starts false, so requests pass straight through until something sets it true.
     */
    public static final MutableStateFlow<Boolean> pauseState = StateFlowKt.MutableStateFlow(false);

    @Override
    public Object intercept(Interceptor.Chain chain, Continuation<? super ImageResult> continuation) {
        InterceptContinuation frame;
        resume:
        {
            // A reused continuation carries the high bit in label only when invokeSuspend
            // re-entered; clearing it restores the real state, and any other call gets a fresh
            // continuation.
            if ((Object) continuation instanceof InterceptContinuation) {
                frame = (InterceptContinuation) (Object) continuation;
                int label = frame.label;
                if ((label & Integer.MIN_VALUE) != 0) {
                    frame.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            frame = new InterceptContinuation(continuation);
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = frame.label;
        // Label 1 resumes after the wait and restores the saved chain, since re-entry passes null
        // as chain; label 2 resumes after proceed and returns its result; any other label is an
        // illegal state.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                ResultKt.throwOnFailure(result);
                return result;
            }
            chain = (Interceptor.Chain) frame.chain;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // Suspends until pauseState holds false.
            MutableStateFlow<Boolean> state = PauseInterceptor.pauseState;
            PausedStateCollector collector = new PausedStateCollector(null);
            frame.chain = chain;
            frame.label = 1;
            // first returns the suspension marker while the flag is still true, so this call
            // returns at once and resumes later through invokeSuspend.
            if (FlowKt.first(state, collector, frame) == suspended) {
                return suspended;
            }
        }
        ImageRequest request = chain.getRequest();
        frame.chain = null;
        frame.label = 2;
        result = chain.proceed(request, frame);
        if (result == suspended) {
            return suspended;
        }
        return result;
    }

    @DebugMetadata(
        c = "com.brisarel.cn.utils.PauseInterceptor",
        f = "CoilHelper.kt",
        l = {64, 65},
        m = "intercept"
    )
    public final class InterceptContinuation extends ContinuationImpl {
        public Object chain;
        public Object result;
        public int label;

        public InterceptContinuation(Continuation completion) {
            super(completion);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.label |= Integer.MIN_VALUE;
            return PauseInterceptor.this.intercept(null, this);
        }
    }
}
