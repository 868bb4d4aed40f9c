/*
 * Builds the date-grouped view of one category. It lists the category's files through
 * MediaManager, passes them to groupByDate and returns the resulting sections.
 * RecordViewModel.requestSortFiles runs it through withContext on the IO dispatcher and stores the
 * sections in sortItems. Unlike NormalFilesFetch, it applies no filter key or comparator.
 */
package com.brisarel.app.category;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.media2.MediaFile;
import com.brisarel.app.media2.MediaManager;
import com.brisarel.app.feed.AppSection;
import com.brisarel.app.category.FileAdapter;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.brisarel.app.text.StringDecoder;

import java.util.List;

@DebugMetadata(c = "com.brisarel.file.module.category.RecordViewModel$requestSortFiles$1$dataList$1", f = "RecordViewModel.kt", l = {}, m = "invokeSuspend")
public final class SortFilesFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<AppSection>>, Object> {
    // Resume state. Only 0 is valid, since the body completes in one step without suspending.
    public int label;
    public final FileAdapter category;

    public SortFilesFetch(FileAdapter category, Continuation<? super SortFilesFetch> completion) {
        super(2, (Continuation) completion);
        this.category = category;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Builds a fresh copy that keeps the same category. The first argument is ignored.
        return (Continuation<Unit>) (Continuation) new SortFilesFetch(this.category, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super List<AppSection>> continuation) {
        return ((SortFilesFetch) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            // Resuming an instance past its single step is rejected here.
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        List<MediaFile> dataLists = MediaManager.getInstance().listByCategory(this.category);
        // Any ordering within or between sections comes from groupByDate, not from this class.
        return MediaManager.getInstance().groupByDate(dataLists);
    }
}
