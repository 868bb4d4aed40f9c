package com.brisarel.file.module.fileexplorer;

import com.brisarel.app.continuation.Continuation;
import com.brisarel.app.coroutine.BuildersKt;
import com.brisarel.app.coroutine.CoroutineScope;
import com.brisarel.app.functions.Function2;
import com.brisarel.app.intrinsics.IntrinsicsKt;
import com.brisarel.app.jvm.DebugMetadata;
import com.brisarel.app.jvm.SuspendLambda;
import com.brisarel.app.kotlin.ResultKt;
import com.brisarel.app.kotlin.Unit;
import com.brisarel.app.text.StringDecoder;

@DebugMetadata(c = "com.brisarel.file.module.fileexplorer.EnclosedActivity$observeDataChange$1", f = "EnclosedActivity.kt", l = {}, m = "invokeSuspend")
public final class EnclosedActivity$DataChangeObserver extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public Object L$0;
    public final EnclosedActivity activity;

    public EnclosedActivity$DataChangeObserver(EnclosedActivity activity, Continuation<? super EnclosedActivity$DataChangeObserver> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        EnclosedActivity$DataChangeObserver observer = new EnclosedActivity$DataChangeObserver(this.activity, (Continuation) continuation);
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
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        BuildersKt.launch$default(scope, null, null, new EnclosedActivity$DataChangeObserver$FileListCollectionJob(this.activity, null), 3, null);
        BuildersKt.launch$default(scope, null, null, new EnclosedActivity$DataChangeObserver$ItemListCollectionJob(this.activity, null), 3, null);
        BuildersKt.launch$default(scope, null, null, new EnclosedActivity$DataChangeObserver$PathCollectionJob(this.activity, null), 3, null);
        BuildersKt.launch$default(scope, null, null, new EnclosedActivity$DataChangeObserver$SelectionCollectionJob(this.activity, null), 3, null);
        return Unit.INSTANCE;
    }
}
