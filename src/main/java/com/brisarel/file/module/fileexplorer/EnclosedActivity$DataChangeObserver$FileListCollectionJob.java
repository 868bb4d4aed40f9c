/*
 * Coroutine body that subscribes to the view model's pending-file-list SharedFlow and feeds every
 * emission to a FileListCollector while its scope is active. It works as a two-state machine:
 * label 0 starts the collection, and label 1 is the point where it resumes after suspending. A
 * SharedFlow collection never completes normally, so the only ways out are cancellation or an
 * exception. That is why the code after collect throws instead of returning a value.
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

@DebugMetadata(c = "com.brisarel.file.module.fileexplorer.EnclosedActivity$observeDataChange$1$1", f = "EnclosedActivity.kt", l = {107}, m = "invokeSuspend")
public final class EnclosedActivity$DataChangeObserver$FileListCollectionJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Resume state: 0 before collection starts and 1 once collect has been called. Any other value
    // is rejected with IllegalStateException.
    public int label;
    public final EnclosedActivity activity;

    public EnclosedActivity$DataChangeObserver$FileListCollectionJob(EnclosedActivity activity, Continuation<? super EnclosedActivity$DataChangeObserver$FileListCollectionJob> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance, so label starts at 0 every time.
        return (Continuation<Unit>) (Continuation) new EnclosedActivity$DataChangeObserver$FileListCollectionJob(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((EnclosedActivity$DataChangeObserver$FileListCollectionJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i == 0) {
            // Rethrows any failure delivered with the resume value before doing any work.
            ResultKt.throwOnFailure(obj);
            SharedFlow flow = EnclosedActivity.access$getViewModel(this.activity).getPendingFileList();
            EnclosedActivity$DataChangeObserver$FileListCollectionJob$FileListCollector enclosedActivity$DataChangeObserver$FileListCollectionJob$FileListCollector = new EnclosedActivity$DataChangeObserver$FileListCollectionJob$FileListCollector<>(this.activity);
            // Set before calling collect so that, if collect suspends, the next invokeSuspend
            // takes the label-1 branch instead of subscribing a second time.
            this.label = 1;
            if (flow.collect(enclosedActivity$DataChangeObserver$FileListCollectionJob$FileListCollector, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // SharedFlow.collect never returns normally, so reaching this point is treated as
        // impossible.
        throw new KotlinNothingValueException();
    }
}
