/*
 * Loads the media files for one category, keeps those that pass RecordViewModel.applyFilter under
 * the sorter's sort order key, and sorts them with the sorter's comparator. It is a one-step
 * coroutine body with no suspension point. RecordViewModel.requestNormalFiles builds it, runs it
 * through withContext on the IO dispatcher and publishes the returned list. The result is null
 * when the category listing is null.
 */
package com.brisarel.app.category;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import com.brisarel.app.file.FileSorter;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.media2.MediaFile;
import com.brisarel.app.media2.MediaManager;
import com.brisarel.app.category.FileAdapter;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.brisarel.app.text.StringDecoder;

import java.util.List;

@DebugMetadata(c = "com.brisarel.file.module.category.RecordViewModel$requestNormalFiles$1$dataList$1", f = "RecordViewModel.kt", l = {}, m = "invokeSuspend")
public final class NormalFilesFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<? extends MediaFile>>, Object> {
    // Resume state. Only 0 is accepted, because the body finishes in a single pass.
    public int label;
    public final FileAdapter category;
    public final RecordViewModel viewModel;
    public final FileSorter sorter;

    public NormalFilesFetch(FileAdapter fileAdapter, RecordViewModel recordViewModel, FileSorter fileSorter, Continuation<? super NormalFilesFetch> continuation) {
        super(2, (Continuation) continuation);
        this.category = fileAdapter;
        this.viewModel = recordViewModel;
        this.sorter = fileSorter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh copy that carries the same category, view model and sorter. The first
        // argument is not used.
        return (Continuation<Unit>) (Continuation) new NormalFilesFetch(this.category, this.viewModel, this.sorter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super List<? extends MediaFile>> continuation) {
        return ((NormalFilesFetch) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List applyFilter;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        // The listing runs synchronously on whichever thread runs this body, which is the IO
        // dispatcher when requestNormalFiles starts it.
        List<MediaFile> dataList = MediaManager.getInstance().listByCategory(this.category);
        RecordViewModel recordViewModel = this.viewModel;
        applyFilter = recordViewModel.applyFilter(dataList, this.sorter.getSortOrder());
        // sortedWith returns a new sorted list and leaves the filtered list as it is. A null
        // filtered list is passed through as null, and applyFilter only produces that when the
        // listing itself was null.
        return applyFilter == null ? null : CollectionsKt.sortedWith((Iterable) applyFilter, this.sorter.getComparator());
    }
}
