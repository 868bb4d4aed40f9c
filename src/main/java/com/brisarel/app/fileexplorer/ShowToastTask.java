/*
 * Shows a short toast made of a MediaFile's display name followed by a resource string.
 * MoveOrCopyLoop runs it on Dispatchers.Main through withContext each time it skips an item. It
 * never suspends, so it completes in one call.
 */
package com.brisarel.app.fileexplorer;

import com.blankj.utilcode.util.ToastUtils;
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
import com.brisarel.app.util.ResourceUtils;
import com.brisarel.file.R;

@DebugMetadata(c = "com.brisarel.file.module.fileexplorer.EnclosedViewModel$moveOrCopyFiles$1$1$1$1", f = "EnclosedViewModel.kt", l = {}, m = "invokeSuspend")
public final class ShowToastTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // Item whose display name begins the toast text.
    public final MediaFile $it;

    // 0 before the body runs; any other value reaches the IllegalStateException.
    public int label;

    public ShowToastTask(MediaFile mediaFile, Continuation<? super ShowToastTask> continuation) {
        super(2, (Continuation) continuation);
        this.$it = mediaFile;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowToastTask(this.$it, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ShowToastTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // The name and the resource string are joined with no separator between them.
            ToastUtils.showShort(this.$it.getDisplayName() + ResourceUtils.getString(R.string.c));
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
