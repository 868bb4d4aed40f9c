/*
 * Delivers the result of a file deletion to a caller's callback as a one-shot coroutine block.
 * DeleteUtils passes an instance to withContext on the main dispatcher, so the callback runs
 * there. The block holds the callback and the success flag, and create copies both into each new
 * run.
 */
package com.brisarel.app.file;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.brisarel.app.text.StringDecoder;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.brisarel.file.utils.DeleteUtilsKt$delete$1$1", f = "DeleteUtils.kt", l = {}, m = "invokeSuspend")
public final class DeleteResultCallback extends SuspendLambda
        implements kotlin.jvm.functions.Function2<CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    // This is the resume point of the state machine; the block never suspends, so 0 is its only
    // valid value.
    public int label;
    public final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> $callback;
    public final boolean $success;

    public DeleteResultCallback(kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> callback, boolean success,
            kotlin.coroutines.Continuation<? super DeleteResultCallback> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.$callback = (kotlin.jvm.functions.Function1<Boolean, kotlin.Unit>) callback;
        this.$success = success;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object o, kotlin.coroutines.Continuation<?> continuation) {
        // Builds a fresh instance with the same callback and flag, so each run starts with label
        // 0.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DeleteResultCallback(this.$callback, this.$success,
                (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return ((DeleteResultCallback) (Object) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            // If the block was resumed with a failed result, this rethrows it, so the callback is
            // never called after a failure.
            ResultKt.throwOnFailure(o);
            // The flag is boxed because Function1 takes an object argument.
            this.$callback.invoke(kotlin.coroutines.jvm.internal.Boxing.boxBoolean(this.$success));
            return kotlin.Unit.INSTANCE;
        }
        // Reached only if the block is resumed with a label other than 0.
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
