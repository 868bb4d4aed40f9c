/*
 * Turns values handed to emit into a hot stream that any number of collectors read through
 * getFlow. Subclasses supply the BroadcastReceiver and IntentFilter, and register attaches that
 * receiver to the application context. Each emit launches a coroutine on a scope that is built
 * lazily on first use, and that coroutine suspends on the shared flow until the value is
 * delivered. The events flow is the state that emitters and collectors share, and application
 * records where the receiver was last registered.
 */
package com.brisarel.app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import com.brisarel.app.text.StringDecoder;

public abstract class ReceiverMonitor<T> {
    /**
     * Holds the scope initializer until getScope first runs it. LazyKt.lazy with no mode is
     * synchronized, so threads that call emit at the same moment still get one scope.
     */
    public final Lazy scope$delegate;
    /**
     * There is no replay and no extra buffer. With no collectors a value is dropped at once; with
     * collectors each emit suspends until all of them have taken it.
     */
    public final MutableSharedFlow<T> events;
    public final Flow<T> flow;
    /**
     * Null until register first runs; after that it holds the application context the receiver was
     * registered with.
     */
    public Context application;

    public abstract BroadcastReceiver createReceiver();

    public abstract IntentFilter getIntentFilter();

    public ReceiverMonitor() {
        final class ScopeInitializer extends Lambda<CoroutineScope> implements Function0<CoroutineScope> {
            public ScopeInitializer() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public final CoroutineScope invoke() {
                // A plain Job is the parent of every emit coroutine, and the Default dispatcher
                // keeps emits off the calling thread.
                CoroutineContext coroutineContext = JobKt.Job(null).plus(Dispatchers.getDefault());
                String simpleName = ReceiverMonitor.this.getClass().getSimpleName();
                Intrinsics.checkNotNullExpressionValue(simpleName, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The name is the concrete subclass's simple name, so coroutines of different
                // monitors carry different names.
                return CoroutineScopeKt.CoroutineScope(coroutineContext.plus(new CoroutineName(simpleName)));
            }
        }
        this.scope$delegate = LazyKt.lazy(new ScopeInitializer());
        MutableSharedFlow<T> createMutable$default = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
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

    /**
     * Returns at once without waiting for delivery. Each call launches its own coroutine on a
     * multi-threaded dispatcher, so values from rapid calls may reach collectors in a different
     * order than emit was called.
     */
    public final void emit(final T t) {
        @DebugMetadata(c = "com.brisarel.cn.monitor.BaseReceiverInspector$emit$1", f = "BaseReceiverInspector.kt", l = 42, m = "invokeSuspend")
        final class EmitEvent extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            public EmitEvent(T event, Continuation<? super EmitEvent> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // Each new instance reads t from the enclosing emit call, so every launched
                // coroutine carries its own value.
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
                        // The label is set before the call, so a resumption after suspension
                        // enters case 1, which only rethrows a failure or finishes, instead of
                        // emitting again.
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
        // The null completion is enough because launch calls create to get the instance it
        // actually runs.
        BuildersKt.launch(getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EmitEvent(t, null));
    }

    public final Flow<T> getFlow() {
        return this.flow;
    }

    // Registers the receiver once, with the application, which outlives any screen or service.
    public final void register(Context context) {
        // Throws on a null context before any state changes.
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This is an identity check. Calls from any activity or service of the same process yield
        // the same application context and do nothing.
        if (this.application != context.getApplicationContext()) {
            this.application = context = context.getApplicationContext();
            context.registerReceiver(createReceiver(), getIntentFilter());
        }
    }
}
