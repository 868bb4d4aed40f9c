package com.brisarel.app.media;

import com.brisarel.app.continuations.Continuation;
import com.brisarel.app.flow.FlowKt;
import com.brisarel.app.flow.MutableStateFlow;
import com.brisarel.app.flow.StateFlowKt;
import com.brisarel.app.intercept.Interceptor;
import com.brisarel.app.intrinsics.IntrinsicsKt;
import com.brisarel.app.kotlin.ResultKt;
import com.brisarel.app.request.ImageRequest;
import com.brisarel.app.request.ImageResult;
import com.brisarel.app.strings.StringDecoder;
import com.brisarel.app.suspend.ContinuationImpl;
import com.brisarel.app.suspend.DebugMetadata;

/**
 * Coil interceptor that holds each request back until pauseState is false.
 */
public final class PauseInterceptor implements Interceptor {

    public static final PauseInterceptor instance = new PauseInterceptor();

    public static final MutableStateFlow<Boolean> pauseState = StateFlowKt.a(false);

    @Override
    public Object a(Interceptor.Chain chain, Continuation<? super ImageResult> continuation) {
        InterceptContinuation frame;
        resume:
        {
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
        Object suspended = IntrinsicsKt.c();
        int label = frame.label;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(StringDecoder.a(new byte[]{}, new byte[]{}));
                }
                ResultKt.b(result);
                return result;
            }
            chain = (Interceptor.Chain) frame.chain;
            ResultKt.b(result);
        } else {
            ResultKt.b(result);
            // Suspends until pauseState holds false.
            MutableStateFlow<Boolean> state = PauseInterceptor.pauseState;
            PausedStateCollector collector = new PausedStateCollector(null);
            frame.chain = chain;
            frame.label = 1;
            if (FlowKt.p(state, collector, frame) == suspended) {
                return suspended;
            }
        }
        ImageRequest request = chain.a();
        frame.chain = null;
        frame.label = 2;
        result = chain.b(request, frame);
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
            return PauseInterceptor.this.a(null, this);
        }
    }
}
