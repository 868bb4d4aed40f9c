package com.brisarel.app.scanner;

import android.net.Uri;
import android.provider.DocumentsContract;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

@DebugMetadata(c = "", f = "AppScanner.kt", l = {267}, m = "invokeSuspend")
public final class TraverseDocumentChildren extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final Uri $uri;
    public final String $docId;
    public final ConcurrentLinkedQueue<ApkEntry> $queue;

    public TraverseDocumentChildren(Uri uri, String docId, ConcurrentLinkedQueue<ApkEntry> queue, Continuation<? super TraverseDocumentChildren> completion) {
        super(2, (Continuation) completion);
        this.$uri = uri;
        this.$docId = docId;
        this.$queue = queue;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Function2 created = new TraverseDocumentChildren(this.$uri, this.$docId, this.$queue, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) created;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((TraverseDocumentChildren) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Collection files;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                Uri uri = DocumentsContract.buildChildDocumentsUriUsingTree(this.$uri, this.$docId);
                Intrinsics.checkNotNullExpressionValue(uri, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                this.label = 1;
                Object traversed = AppScanner.traverseDocumentFile(uri, this);
                if (traversed == coroutineSuspended) {
                    return coroutineSuspended;
                }

                files = (List) traversed;
                break;
            case 1:
                ResultKt.throwOnFailure($result);
                files = (List) $result;
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        }

        Collection it = files;
        if (!it.isEmpty()) {
            this.$queue.addAll(it);
        }

        return Unit.INSTANCE;
    }
}
