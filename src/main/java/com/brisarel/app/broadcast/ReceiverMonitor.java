package com.brisarel.app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.brisarel.app.coroutine.CoroutineName;
import com.brisarel.app.coroutine.CoroutineBuildersKt;
import com.brisarel.app.coroutine.CoroutineScope;
import com.brisarel.app.coroutine.Dispatchers;
import com.brisarel.app.coroutine.JobFactory;
import com.brisarel.app.coroutine.ScopeFactory;
import com.brisarel.app.flow.FlowFactory;
import com.brisarel.app.flow.Flow;
import com.brisarel.app.flow.FlowKt;
import com.brisarel.app.flow.MutableSharedFlow;
import com.brisarel.app.context.Continuation;
import com.brisarel.app.context.CoroutineContext;
import com.brisarel.app.suspend.DebugMetadata;
import com.brisarel.app.suspend.SuspendLambda;
import com.brisarel.app.internal.Intrinsics;
import com.brisarel.app.internal.Lambda;
import com.brisarel.app.functions.Function0;
import com.brisarel.app.functions.Function2;
import com.brisarel.app.kotlin.Lazy;
import com.brisarel.app.kotlin.LazyKt;
import com.brisarel.app.kotlin.ResultKt;
import com.brisarel.app.kotlin.Unit;
import com.brisarel.app.intrinsics.IntrinsicsKt;
import com.brisarel.app.text.StringDecoder;

public abstract class ReceiverMonitor<T> {
    public final Lazy scope$delegate;
    public final MutableSharedFlow<T> events;
    public final Flow<T> flow;

    public abstract BroadcastReceiver createReceiver();

    public abstract IntentFilter getIntentFilter();

    public ReceiverMonitor() {
        final class ScopeInitializer extends Lambda<CoroutineScope> implements Function0<CoroutineScope> {
            public ScopeInitializer() {
                super(0);
            }

            @Override // com.brisarel.app.functions.Function0
            public final CoroutineScope invoke() {
                CoroutineContext coroutineContext = JobFactory.create$default(null, 1, null).plus(Dispatchers.getDefault());
                String simpleName = ReceiverMonitor.this.getClass().getSimpleName();
                Intrinsics.checkNotNullExpressionValue(simpleName, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ScopeFactory.createScope(coroutineContext.plus(new CoroutineName(simpleName)));
            }
        }
        this.scope$delegate = LazyKt.lazy(new ScopeInitializer());
        MutableSharedFlow<T> createMutable$default = FlowFactory.createMutable$default(0, 0, null, 7, null);
        this.events = createMutable$default;
        this.flow = FlowKt.asSharedFlow(createMutable$default);
    }

    // Gives the emitting coroutine access to the event flow.
    public static final MutableSharedFlow access$getEvents$p(ReceiverMonitor monitor) {
        return monitor.events;
    }

    public final CoroutineScope getScope() {
        return (CoroutineScope) this.scope$delegate.getValue();
    }

    public final void emit(final T t) {
        @DebugMetadata(c = "com.brisarel.cn.monitor.BaseReceiverInspector$emit$1", f = "BaseReceiverInspector.kt", l = 42, m = "invokeSuspend")
        final class EmitEvent extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            public EmitEvent(T event, Continuation<? super EmitEvent> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new EmitEvent(t, (Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
                return ((EmitEvent) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(obj);
                        MutableSharedFlow sharedFlow = ReceiverMonitor.access$getEvents$p(ReceiverMonitor.this);
                        T t2 = t;
                        this.label = 1;
                        if (sharedFlow.emit(t2, this) == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                        break;
                    case 1:
                        ResultKt.throwOnFailure(obj);
                        break;
                    default:
                        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return Unit.INSTANCE;
            }
        }
        CoroutineBuildersKt.launch$default(getScope(), null, null, new EmitEvent(t, null), 3, null);
    }

    public final Flow<T> getFlow() {
        return this.flow;
    }

    public final void register(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        context.registerReceiver(createReceiver(), getIntentFilter());
    }
}
