/*
 * Coroutine body that subscribes to the view model's message SharedFlow and passes every emission
 * to a PathCollector while its scope is active. label 0 is the first entry and starts collecting.
 * label 1 is where it resumes after collect suspends. Because a SharedFlow collection does not end
 * normally, the only exits are cancellation and exceptions. The code after collect therefore
 * throws instead of returning.
 */
package com.brisarel.file.module.fileexplorer;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.SharedFlow;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.text.StringDecoder;

import kotlin.KotlinNothingValueException;

@DebugMetadata(c = "com.brisarel.file.module.fileexplorer.EnclosedActivity$observeDataChange$1$3", f = "EnclosedActivity.kt", l = {117}, m = "invokeSuspend")
public final class EnclosedActivity$DataChangeObserver$PathCollectionJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Resume state: 0 before collection and 1 once collect has been called. Any other value throws
    // IllegalStateException.
    public int label;
    public final EnclosedActivity activity;

    public EnclosedActivity$DataChangeObserver$PathCollectionJob(EnclosedActivity activity, Continuation<? super EnclosedActivity$DataChangeObserver$PathCollectionJob> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch uses a new instance with label 0.
        return (Continuation<Unit>) (Continuation) new EnclosedActivity$DataChangeObserver$PathCollectionJob(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((EnclosedActivity$DataChangeObserver$PathCollectionJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i == 0) {
            // Rethrows a failure delivered with the resume value before subscribing.
            ResultKt.throwOnFailure(obj);
            SharedFlow flow = EnclosedActivity.access$getViewModel(this.activity).getMessage();
            EnclosedActivity$DataChangeObserver$PathCollectionJob$PathCollector enclosedActivity$DataChangeObserver$PathCollectionJob$PathCollector = new EnclosedActivity$DataChangeObserver$PathCollectionJob$PathCollector<>(this.activity);
            // Set before collect so that, after a suspension, invokeSuspend resumes in the label-1
            // branch and does not subscribe a second time.
            this.label = 1;
            if (flow.collect(enclosedActivity$DataChangeObserver$PathCollectionJob$PathCollector, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // SharedFlow.collect never returns normally, so reaching this line is treated as
        // impossible.
        throw new KotlinNothingValueException();
    }
}
