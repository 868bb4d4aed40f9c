/*
 * Replaces one existing file in a target directory with a given MediaFile, for
 * FileListViewModel.replaceFile. The body runs without suspending. It deletes the destination when
 * it exists with the same type, then marks or renames the source depending on opt. Success emits
 * opt on the message flow; a failed step shows a short toast instead.
 */
package com.brisarel.app.fileexplorer;

import com.blankj.utilcode.util.ToastUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.brisarel.app.file.FileUtil;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.media2.MediaFile;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.util.ResourceUtils;
import com.brisarel.file.R;

import java.io.File;

@DebugMetadata(c = "com.brisarel.file.module.fileexplorer.EnclosedViewModel$replaceFile$1", f = "EnclosedViewModel.kt", l = {}, m = "invokeSuspend")
public final class ReplaceFileTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // Source item; its display name also names the destination inside newPath.
    public final MediaFile $mediaFile;

    public final String $newPath;

    public final String $opt;

    public final FileListViewModel this$0;

    // 0 before the body runs; any other value reaches the IllegalStateException.
    public int label;

    public ReplaceFileTask(String newPath, MediaFile mediaFile, String opt, FileListViewModel fileListViewModel, Continuation<? super ReplaceFileTask> continuation) {
        super(2, (Continuation) continuation);
        this.$newPath = newPath;
        this.$mediaFile = mediaFile;
        this.$opt = opt;
        this.this$0 = fileListViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReplaceFileTask(this.$newPath, this.$mediaFile, this.$opt, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ReplaceFileTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // Destination path is the target directory joined with the item's display name.
            String joinPath = FileUtil.joinPath(this.$newPath, this.$mediaFile.getDisplayName());
            File file = new File(joinPath);
            // The chain stops at the first false. A destination that is missing, of a different
            // type, or cannot be deleted gives false without calling markItem or renameFile. Only
            // after a successful delete does opt choose markItem or renameFile, and that call's
            // result decides the branch.
            if ((file.exists() && FileUtil.isSameType(this.$mediaFile.getPath(), joinPath) && file.delete()) ? Intrinsics.areEqual(this.$opt, StringDecoder.decode(new byte[]{}, new byte[]{})) ? FileUtil.markItem(this.$mediaFile, joinPath) : FileUtil.renameFile(this.$mediaFile.getPath(), joinPath) : false) {
                // The tryEmit result is ignored, so the message is lost if no one collects it.
                this.this$0.getMessage().tryEmit(this.$opt);
                return Unit.INSTANCE;
            }
            // The failure toast joins a resource string, the display name and one of two resource
            // strings with spaces. The same comparison of opt chooses between those two strings.
            ToastUtils.showShort(ResourceUtils.getString(R.string.i) + " " + this.$mediaFile.getDisplayName() + " " + (Intrinsics.areEqual(this.$opt, StringDecoder.decode(new byte[]{}, new byte[]{})) ? ResourceUtils.getString(R.string.y) : ResourceUtils.getString(R.string.E)));
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
