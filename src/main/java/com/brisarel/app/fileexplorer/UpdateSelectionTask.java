/*
 * Reports the result of one move-or-copy pass. MoveOrCopyLoop runs it on Dispatchers.Main after
 * its loop. An empty conflict list gets here only when the loop's success flag stayed true, so opt
 * is emitted on message. Otherwise the conflicting items are emitted on movableFiles.
 */
package com.brisarel.app.fileexplorer;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.media2.MediaFile;
import com.brisarel.app.text.StringDecoder;

import java.util.List;

@DebugMetadata(c = "com.brisarel.file.module.fileexplorer.EnclosedViewModel$moveOrCopyFiles$1$1$1$2", f = "EnclosedViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateSelectionTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // The same list object MoveOrCopyLoop built during its walk, not a copy.
    public final List<MediaFile> $targetList;

    // View model whose message and movableFiles flows receive the result.
    public final FileListViewModel $this_runCatching;

    public final String $opt;

    // 0 before the body runs; any other value reaches the IllegalStateException.
    public int label;

    public UpdateSelectionTask(List<MediaFile> list, FileListViewModel fileListViewModel, String opt, Continuation<? super UpdateSelectionTask> continuation) {
        super(2, (Continuation) continuation);
        this.$targetList = list;
        this.$this_runCatching = fileListViewModel;
        this.$opt = opt;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateSelectionTask(this.$targetList, this.$this_runCatching, this.$opt, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UpdateSelectionTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // Both tryEmit results are ignored, so a value that finds a full buffer or no
            // collector is lost.
            if (this.$targetList.isEmpty()) {
                this.$this_runCatching.getMessage().tryEmit(this.$opt);
            } else {
                this.$this_runCatching.getMovableFiles().tryEmit(this.$targetList);
            }
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
