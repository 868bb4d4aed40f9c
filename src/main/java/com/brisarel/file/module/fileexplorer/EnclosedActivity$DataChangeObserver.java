/*
 * Parent coroutine, launched in the activity's lifecycle scope, that starts four sibling
 * collectors, one for each view-model flow: pending file lists, file-list updates, operation
 * messages and movable files. It runs once and launches the children into the scope it was given.
 * It then returns without suspending, while the children keep running in that scope until the
 * scope is cancelled. The collectors have to be separate launches because each collect never
 * returns. Collecting them one after another in a single coroutine would only ever reach the first
 * flow.
 */
package com.brisarel.file.module.fileexplorer;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.text.StringDecoder;

@DebugMetadata(c = "com.brisarel.file.module.fileexplorer.EnclosedActivity$observeDataChange$1", f = "EnclosedActivity.kt", l = {}, m = "invokeSuspend")
public final class EnclosedActivity$DataChangeObserver extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    // Holds the CoroutineScope passed to create. invokeSuspend launches the four children into
    // this scope, so they are cancelled together with it.
    public Object L$0;
    public final EnclosedActivity activity;

    public EnclosedActivity$DataChangeObserver(EnclosedActivity activity, Continuation<? super EnclosedActivity$DataChangeObserver> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        EnclosedActivity$DataChangeObserver observer = new EnclosedActivity$DataChangeObserver(this.activity, (Continuation) continuation);
        // Stores the receiver scope before invokeSuspend runs, which reads it back from this
        // field.
        observer.L$0 = value;
        return (Continuation<Unit>) (Continuation) observer;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((EnclosedActivity$DataChangeObserver) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // This body has no suspension point, so any label other than 0 is an invalid resume.
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        // The launch order only decides which collector starts first. Each child subscribes on its
        // own, and an emission made before a collector has subscribed reaches it only if the flow
        // replays it.
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EnclosedActivity$DataChangeObserver$FileListCollectionJob(this.activity, null));
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EnclosedActivity$DataChangeObserver$ItemListCollectionJob(this.activity, null));
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EnclosedActivity$DataChangeObserver$PathCollectionJob(this.activity, null));
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EnclosedActivity$DataChangeObserver$SelectionCollectionJob(this.activity, null));
        return Unit.INSTANCE;
    }
}
