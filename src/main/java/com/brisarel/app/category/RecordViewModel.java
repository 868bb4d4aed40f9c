/*
 * Holds two observable lists for a file category screen and fills them from background loads.
 * requestFiles sends a category either to requestSortFiles, which publishes date-grouped sections
 * into sortItems, or to requestNormalFiles, which publishes a filtered and sorted file list into
 * normalFiles. Each request launches a coroutine in viewModelScope that hands the blocking work to
 * a fetch object on the IO dispatcher and writes the result back once it resumes. applyFilter and
 * isRecognized are the filtering rules that NormalFilesFetch calls back into from the IO thread.
 */
package com.brisarel.app.category;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import com.brisarel.app.file.FileSorter;
import com.brisarel.app.file.FileUtil;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.utils.MediaTypes;
import com.brisarel.app.media2.AppInfo;
import com.brisarel.app.media2.MediaFile;
import com.brisarel.app.feed.AppSection;
import com.brisarel.app.category.FileAdapter;
import com.brisarel.app.storage3.FileTypeRegistry;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.brisarel.app.text.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class RecordViewModel extends ViewModel {
    /**
     * Latest flat file list. It starts empty and each finished requestNormalFiles replaces it
     * wholesale, which can write null when the category listing is null.
     */
    public final MutableStateFlow<List<MediaFile>> normalFiles = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    /**
     * Latest date-grouped sections. They start empty and each finished requestSortFiles replaces
     * them wholesale.
     */
    public final MutableStateFlow<List<AppSection>> sortItems = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());

    /**
     * True only when getApkInfo yields info for the path and MediaTypes.isInstalled accepts its
     * app name. A null info gives false without calling isInstalled.
     */
    public final boolean isRecognized(String path) {
        AppInfo info = FileUtil.getApkInfo(path);
        return info != null && MediaTypes.isInstalled(info.getAppName());
    }

    /**
     * Returns a new list of matching files for a known key, or the input list itself for a null or
     * unknown key, so callers cannot assume they own the result. A null input list gives null, and
     * this method does not modify the input. For example, with three files and a key whose branch
     * accepts two of them, the result is a fresh two-element list.
     */
    public final List<MediaFile> applyFilter(List<? extends MediaFile> list, String str) {
        if (list == null) {
            return null;
        }
        if (str != null) {
            ArrayList<MediaFile> filtered;
            // An unknown filter key leaves the list unfiltered.
            switch (str.hashCode()) {
                case -1573028674: {
                    // The hash only chooses the branch. This equals check guards against another
                    // key that shares the hash, and a mismatch returns the input unfiltered.
                    if (!str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        return (List<MediaFile>) list;
                    }
                    // Keeps the files whose path isRecognized accepts. An empty input gives an
                    // empty new list.
                    filtered = new ArrayList<>();
                    for (MediaFile file : list) {
                        String path = file.getPath();
                        if (isRecognized(path)) {
                            filtered.add(file);
                        }
                    }
                    break;
                }
                case -1326523168: {
                    if (!str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        return (List<MediaFile>) list;
                    }
                    filtered = new ArrayList<>();
                    for (MediaFile file : list) {
                        // Keeps files that matchesAnyExtension accepts for either of the two
                        // extension strings. The other extension branches follow the same pattern
                        // with their own strings.
                        if (FileTypeRegistry.matchesAnyExtension(file,
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            filtered.add(file);
                        }
                    }
                    break;
                }
                case -1326511974: {
                    if (!str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        return (List<MediaFile>) list;
                    }
                    filtered = new ArrayList<>();
                    for (MediaFile file : list) {
                        if (FileTypeRegistry.matchesAnyExtension(file,
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            filtered.add(file);
                        }
                    }
                    break;
                }
                case -1326511588: {
                    if (!str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        return (List<MediaFile>) list;
                    }
                    filtered = new ArrayList<>();
                    for (MediaFile file : list) {
                        if (FileTypeRegistry.matchesAnyExtension(file,
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            filtered.add(file);
                        }
                    }
                    break;
                }
                case -1326507496: {
                    if (!str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        return (List<MediaFile>) list;
                    }
                    filtered = new ArrayList<>();
                    for (MediaFile file : list) {
                        // Unlike its neighbours, this branch passes a single extension string.
                        if (FileTypeRegistry.matchesAnyExtension(file,
                                StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            filtered.add(file);
                        }
                    }
                    break;
                }
                case -1326504025: {
                    if (!str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        return (List<MediaFile>) list;
                    }
                    filtered = new ArrayList<>();
                    for (MediaFile file : list) {
                        if (FileTypeRegistry.matchesAnyExtension(file,
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            filtered.add(file);
                        }
                    }
                    break;
                }
                case 2067295782: {
                    if (!str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        return (List<MediaFile>) list;
                    }
                    filtered = new ArrayList<>();
                    for (MediaFile file : list) {
                        String path = file.getPath();
                        // This is the reverse of the first branch: it keeps only the files that
                        // isRecognized rejects.
                        if (!isRecognized(path)) {
                            filtered.add(file);
                        }
                    }
                    break;
                }
                default:
                    return (List<MediaFile>) list;
            }
            // Reached only from a matched branch, so the method returns the new filtered list.
            list = filtered;
        }
        return (List<MediaFile>) list;
    }

    public final MutableStateFlow<List<MediaFile>> getNormalFiles() {
        return this.normalFiles;
    }

    public final MutableStateFlow<List<AppSection>> getSortItems() {
        return this.sortItems;
    }

    /**
     * These seven categories get the date-grouped view. Any other category, null included, takes
     * the filtered and sorted path.
     */
    public final boolean isSortType(FileAdapter adapter) {
        return adapter == FileAdapter.IMAGE || adapter == FileAdapter.VIDEO || adapter == FileAdapter.AUDIO
                || adapter == FileAdapter.ZIP || adapter == FileAdapter.DOWNLOAD || adapter == FileAdapter.FIRST_CATEGORY
                || adapter == FileAdapter.SECOND_CATEGORY;
    }

    /**
     * Entry point for loading a category, and the sorter is ignored for the seven sort categories.
     * Each call launches a new coroutine without cancelling earlier ones, so when loads overlap,
     * the one that finishes last sets the flow.
     */
    public final void requestFiles(FileAdapter category, FileSorter sorter) {
        if (isSortType(category)) {
            requestSortFiles(category);
        } else {
            requestNormalFiles(category, sorter);
        }
    }

    public final void requestNormalFiles(FileAdapter category, FileSorter sorter) {
        // Coroutine body with two states. At 0 it starts NormalFilesFetch on the IO dispatcher
        // through withContext, and at 1 it receives the fetched list and publishes it.
        @DebugMetadata(c = "com.brisarel.file.module.category.RecordViewModel$requestNormalFiles$1", f = "RecordViewModel.kt", l = 54, m = "invokeSuspend")
        final class NormalFilesJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            public NormalFilesJob(Continuation<? super NormalFilesJob> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new NormalFilesJob((Continuation) continuation);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                return ((NormalFilesJob) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = this.label;
                // State 1 means the background fetch has finished and its result is in hand.
                if (state != 0) {
                    if (state != 1) {
                        // Any state other than 0 or 1 means invokeSuspend was resumed out of
                        // order.
                        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Rethrows any exception raised inside the fetch, so a failed load ends this
                    // coroutine and leaves normalFiles unchanged.
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    NormalFilesFetch fetch = new NormalFilesFetch(category, RecordViewModel.this, sorter, null);
                    // The state must be set before withContext. On suspension, the resumed call
                    // re-enters invokeSuspend and relies on state 1 to take the result branch
                    // instead of starting a second fetch.
                    this.label = 1;
                    result = BuildersKt.withContext(dispatcher, fetch, this);
                    // withContext either suspends, in which case the marker goes back up and the
                    // list arrives on resumption, or returns the list directly and falls through.
                    if (result == suspended) {
                        return suspended;
                    }
                }
                List list = (List) result;
                // Runs after withContext has switched back to the viewModelScope context, so the
                // flow is written from there rather than from the IO thread.
                RecordViewModel.this.getNormalFiles().setValue(list);
                return Unit.INSTANCE;
            }
        }
        // Launched in viewModelScope, so the load is cancelled when the view model is cleared.
        // EmptyCoroutineContext adds nothing to the scope's context, and DEFAULT schedules the
        // coroutine right away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NormalFilesJob(null));
    }

    public final void requestSortFiles(FileAdapter category) {
        // Same two-state shape as NormalFilesJob, but it runs SortFilesFetch and publishes into
        // sortItems.
        @DebugMetadata(c = "com.brisarel.file.module.category.RecordViewModel$requestSortFiles$1", f = "RecordViewModel.kt", l = 43, m = "invokeSuspend")
        final class SortFilesJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            public SortFilesJob(Continuation<? super SortFilesJob> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new SortFilesJob((Continuation) continuation);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                return ((SortFilesJob) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                // State 1 means the background fetch has finished and its result is in hand.
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // A failure in listing or grouping is rethrown here, and sortItems keeps its
                    // previous value.
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    SortFilesFetch fetch = new SortFilesFetch(category, null);
                    // Set before the call so that a resumed invokeSuspend takes the result branch.
                    label = 1;
                    result = BuildersKt.withContext(dispatcher, fetch, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                List list = (List) result;
                // Replaces the whole section list. Observers see the new value only after the IO
                // work is done.
                RecordViewModel.this.getSortItems().setValue(list);
                return Unit.INSTANCE;
            }
        }
        // Same launch arrangement as requestNormalFiles, so overlapping sort requests are not
        // cancelled either.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SortFilesJob(null));
    }
}
