/*
 * Pages recent media sections into a StateFlow, one request of 100 at a time. requestData launches
 * a job in the view-model scope that calls loadData. loadData moves to the IO dispatcher, fetches
 * the page at the current position, reports through emptyState whether the first page is empty,
 * and may add a single footer section. When the job resumes, it writes the page into adjacentItems
 * and advances position. The appended flag and the running job gate further requests, and reset
 * cancels the job and clears both so paging restarts at position 0.
 */
package com.brisarel.app.recent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.brisarel.app.feed.AppSection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.media2.MediaManager;
import com.brisarel.app.text.StringDecoder;

import java.util.Collection;
import java.util.List;

public final class AdjacentViewModel extends ViewModel {
    public static final Companion Companion = new Companion(null);
    /**
     * Holds null until the first page arrives; each completed request replaces the value with that
     * page rather than adding to a list.
     */
    public final MutableStateFlow<List<AppSection>> adjacentItems = StateFlowKt.MutableStateFlow(null);
    /**
     * Raised by one per completed request, after the page is published, so the next request asks
     * for the following position.
     */
    public int position;
    /**
     * Set when the footer is added; while it is true, requestData does nothing until reset clears
     * it.
     */
    public boolean appended;
    // The page load under way; a request while it runs would read the same position.
    public Job loading;
    /**
     * Written from the IO thread, hence postValue; true only when the page at position 0 comes
     * back empty.
     */
    public final MutableLiveData<Boolean> emptyState = new MutableLiveData<>();

    public final MutableStateFlow<List<AppSection>> getAdjacentItems() {
        return this.adjacentItems;
    }

    public final MutableLiveData<Boolean> getEmptyState() {
        return this.emptyState;
    }

    /**
     * Suspends the caller while LoadDataTask runs on Dispatchers.IO and returns its list; label
     * records whether the call is starting (0) or resuming after withContext (1).
     */
    public final Object loadData(Continuation<? super List<? extends AppSection>> continuation) {
        @DebugMetadata(c = "com.brisarel.file.module.recent.AdjacentViewModel", f = "AdjacentViewModel.kt", l = 41, m = "loadData")
        final class LoadDataContinuation extends ContinuationImpl {
            public Object result;
            public int label;

            public LoadDataContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the sign bit marks this continuation as resuming, so the loadData call
                // below reuses it instead of wrapping it again.
                label |= Integer.MIN_VALUE;
                return AdjacentViewModel.invokeLoadData(AdjacentViewModel.this, this);
            }
        }
        LoadDataContinuation loadDataContinuation;
        // Reuse the caller's continuation when it is being resumed
        reuse: {
            if ((Object) continuation instanceof LoadDataContinuation) {
                loadDataContinuation = (LoadDataContinuation) (Object) continuation;
                int label = loadDataContinuation.label;
                // The sign bit is cleared so label holds the plain step, e.g. MIN_VALUE|1 becomes
                // 1.
                if ((label & Integer.MIN_VALUE) != 0) {
                    loadDataContinuation.label = label - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            loadDataContinuation = new LoadDataContinuation(continuation);
        }
        Object result = loadDataContinuation.result;
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (loadDataContinuation.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                CoroutineDispatcher io = Dispatchers.getIO();
                @DebugMetadata(c = "com.brisarel.file.module.recent.AdjacentViewModel$loadData$2", f = "AdjacentViewModel.kt", l = {}, m = "invokeSuspend")
                final class LoadDataTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<AppSection>>, Object> {
                    public int label;

                    public LoadDataTask(Continuation<? super LoadDataTask> completion) {
                        super(2, (Continuation) completion);
                    }

                    @Override
                    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                        return (Continuation<Unit>) (Continuation) new LoadDataTask((Continuation) completion);
                    }

                    @Override
                    public final Object invoke(CoroutineScope scope, Continuation<? super List<AppSection>> completion) {
                        return ((LoadDataTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                    }

                    @Override
                    public final Object invokeSuspend(Object result) {
                        IntrinsicsKt.getCOROUTINE_SUSPENDED();
                        if (label != 0) {
                            throw new IllegalStateException(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        ResultKt.throwOnFailure(result);
                        // Both reads see the same position, because it changes only after loadData
                        // returns inside RequestDataTask.
                        List<AppSection> sections = MediaManager.getInstance().loadPage(AdjacentViewModel.getPosition(AdjacentViewModel.this), 100);
                        int position = AdjacentViewModel.getPosition(AdjacentViewModel.this);
                        // Only an empty first page counts as empty; an empty later page posts
                        // false, so the empty view clears once anything has loaded.
                        if (position == 0 && sections.isEmpty()) {
                            AdjacentViewModel.this.getEmptyState().postValue(Boxing.boxBoolean(true));
                        } else {
                            AdjacentViewModel.this.getEmptyState().postValue(Boxing.boxBoolean(false));
                        }
                        Collection<AppSection> collection = sections;
                        // A page whose first section has items is returned unchanged; the footer
                        // path is reached for an empty page or one whose first section is null or
                        // has no items.
                        if (collection != null && !collection.isEmpty()) {
                            AppSection first = sections.get(0);
                            Collection firstItems = (Collection) (first != null ? first.getItems() : null);
                            if (firstItems != null && !firstItems.isEmpty()) {
                                return sections;
                            }
                        }
                        // Append a single footer entry (type -1) once
                        if (!AdjacentViewModel.getAppended(AdjacentViewModel.this) && sections != null) {
                            AppSection footer = new AppSection();
                            footer.setType(-1);
                            // The list is changed in place, so loadPage must return a mutable list
                            // here.
                            sections.add(footer);
                            // Marking appended stops requestData from asking for more pages once
                            // the footer exists.
                            AdjacentViewModel.setAppended(AdjacentViewModel.this, true);
                        }
                        return sections;
                    }
                }
                LoadDataTask loadDataTask = new LoadDataTask(null);
                // Label is set before withContext so that, if it suspends, the resumed call enters
                // case 1 and returns the delivered list.
                loadDataContinuation.label = 1;
                Object obj = BuildersKt.withContext(io, loadDataTask, loadDataContinuation);
                if (obj == coroutineSuspended) {
                    return coroutineSuspended;
                }
                result = obj;
                break;
            }
            case 1:
                // On resume, the IO block's list arrives in result; a failure is rethrown here
                // instead.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static final boolean getAppended(AdjacentViewModel viewModel) {
        return viewModel.appended;
    }

    public static final void setAppended(AdjacentViewModel viewModel, boolean appended) {
        viewModel.appended = appended;
    }

    public static final Object invokeLoadData(AdjacentViewModel viewModel, Continuation continuation) {
        return viewModel.loadData(continuation);
    }

    public static final int getPosition(AdjacentViewModel viewModel) {
        return viewModel.position;
    }

    public static final void setPosition(AdjacentViewModel viewModel, int position) {
        viewModel.position = position;
    }

    public final void reset() {
        // Cancelling first makes the old job inactive, so the isActive guard in requestData below
        // does not block the new load.
        if (this.loading != null) {
            this.loading.cancel(null);
        }
        // Both values must be cleared before requestData, or a set appended flag would make it
        // return at once.
        this.position = 0;
        this.appended = false;
        requestData();
    }

    public final void requestData() {
        // A request is dropped while a load is active or once the footer exists, so repeated
        // triggers do not load the same position twice.
        if (this.appended || (this.loading != null && this.loading.isActive())) {
            return;
        }
        @DebugMetadata(c = "com.brisarel.file.module.recent.AdjacentViewModel$requestData$1", f = "AdjacentViewModel.kt", l = 35, m = "invokeSuspend")
        final class RequestDataTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public Object flow;
            public int label;

            public RequestDataTask(Continuation<? super RequestDataTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new RequestDataTask((Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((RequestDataTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                MutableStateFlow items;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // On resume, the target flow is read back from the field saved before
                    // suspending.
                    items = (MutableStateFlow) flow;
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    items = AdjacentViewModel.this.getAdjacentItems();
                    AdjacentViewModel viewModel = AdjacentViewModel.this;
                    // Stored in a field because a local variable does not survive the suspension.
                    flow = items;
                    this.label = 1;
                    Object loaded = AdjacentViewModel.invokeLoadData(viewModel, this);
                    if (loaded == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    result = loaded;
                }
                items.setValue(result);
                AdjacentViewModel viewModel = AdjacentViewModel.this;
                // Position advances only after a load completes and its page is published.
                AdjacentViewModel.setPosition(viewModel, AdjacentViewModel.getPosition(viewModel) + 1);
                return Unit.INSTANCE;
            }
        }
        CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(this);
        RequestDataTask requestDataTask = new RequestDataTask(null);
        // Keeping the Job lets requestData detect a running load and lets reset cancel it; the job
        // also ends when the view model's scope is cleared.
        this.loading = BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, requestDataTask);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
