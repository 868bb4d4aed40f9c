/*
 * Moves the move-or-copy work off the caller's dispatcher. FileListViewModel.moveOrCopyFiles
 * launches it in viewModelScope, and it runs MoveOrCopyLoop on Dispatchers.IO through withContext
 * and waits for it to finish. It suspends at most once and completes with Unit when the loop
 * returns. A failure in the loop comes back through throwOnFailure on resumption.
 */
package com.brisarel.app.fileexplorer;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.media2.MediaFile;
import com.brisarel.app.text.StringDecoder;

import java.util.List;

@DebugMetadata(c = "com.brisarel.file.module.fileexplorer.EnclosedViewModel$moveOrCopyFiles$1", f = "EnclosedViewModel.kt", l = {79}, m = "invokeSuspend")
public final class MoveOrCopyTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // Passed to MoveOrCopyLoop as it is, together with newPath, opt and the view model.
    public final List<MediaFile> $this_moveOrCopyFiles;

    public final String $newPath;

    public final String $opt;

    public final FileListViewModel this$0;

    // 0 before the loop is started, 1 once resumed after it.
    public int label;

    public MoveOrCopyTask(List<? extends MediaFile> list, String newPath, String opt, FileListViewModel fileListViewModel, Continuation<? super MoveOrCopyTask> continuation) {
        super(2, (Continuation) continuation);
        this.$this_moveOrCopyFiles = (List<MediaFile>) list;
        this.$newPath = newPath;
        this.$opt = opt;
        this.this$0 = fileListViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MoveOrCopyTask(this.$this_moveOrCopyFiles, this.$newPath, this.$opt, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((MoveOrCopyTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i2 = this.label;
        if (i2 != 0) {
            if (i2 != 1) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Resumed after the loop; a failed loop result is rethrown here into viewModelScope.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            CoroutineDispatcher io2 = Dispatchers.getIO();
            MoveOrCopyLoop moveOrCopyLoop = new MoveOrCopyLoop(this.$this_moveOrCopyFiles, this.$newPath, this.$opt, this.this$0, null);
            // label is set before withContext, so the resumption takes the first branch instead of
            // starting the loop again.
            this.label = 1;
            // The loop has not finished on IO yet, so the suspension marker goes back to the
            // caller.
            if (BuildersKt.withContext(io2, moveOrCopyLoop, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        return Unit.INSTANCE;
    }

}
