/*
 * Backs a cache-cleaning screen. Its constructor starts collecting scan results from a lazily
 * created JunkCleanRepo, and JunkFlowCollector copies them into junkItems and sets dataReady.
 * dispatch turns each UiState action into an Effect on a MutableStateFlow, which the UI reads
 * through the read-only uiStateFlow, or into work on the repo. A Complete action stores its
 * detail, sends a report and runs ExeCleanLambda on the IO dispatcher, which deletes the selected
 * files through deleteJunk and DeleteJunkLambda. junkSummary is rewritten by summarize both
 * directly in dispatch and from a coroutine on Dispatchers.Default.
 */
package com.brisarel.app.cacheclean;

import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.brisarel.app.analytics2.LaunchUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.brisarel.app.junkclean.JunkCleanRepo;
import com.brisarel.app.junkclean.JunkFile;
import com.brisarel.app.junkclean.SelectableGroup;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.bundle.BundleBuilder;
import com.brisarel.app.bundle.BundleWriter;

import java.util.ArrayList;
import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred(parameters = 0)
public final class CacheMgrViewModel extends ViewModel {
    /**
     * Holds the repo until the first getCleaner() call creates it through CleanerFactory; every
     * later call returns that same instance, including the call in onCleared.
     */
    public final Lazy cleaner$delegate;
    /**
     * Filled only by JunkFlowCollector: it is replaced wholesale on each Success result and
     * emptied on Error. dispatch reads it to choose between Notice and Dismissed and to compute
     * the Progress totals.
     */
    public final List<SelectableGroup> junkItems;

    public final MutableStateFlow<Effect> uiState;
    public final StateFlow<Effect> uiStateFlow;
    /**
     * Both lazies read the SavedStateHandle once, on first access, so later writes to the handle
     * under the same keys are not seen here.
     */
    public final Lazy savedFlagLazy;
    public final Lazy savedBundleLazy;
    public final String stateKey;
    public final SavedStateHandle savedStateHandle;

    /**
     * Null until a Complete action arrives; the Initial action puts whatever value it holds into
     * an Effect.Text.
     */
    public String currentPath;
    public boolean dataReady;
    /**
     * Set to true by ExeCleanLambda only after every selected group has been handed to deleteJunk
     * without an exception.
     */
    public boolean cleanFinished;

    /**
     * Pair of selected item count and summed selected size, starting at (0, 0L) so getJunkSummary
     * has a value before any summarize call.
     */
    public Pair<Integer, Long> junkSummary;

    public CacheMgrViewModel(SavedStateHandle savedStateHandle) {
        super();
        this.savedStateHandle = savedStateHandle;
        this.stateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.cleaner$delegate = LazyKt.lazy(CleanerFactory.INSTANCE);
        this.savedFlagLazy = LazyKt.lazy(new SavedBooleanSupplier());
        this.savedBundleLazy = LazyKt.lazy(new SavedBundleSupplier());
        // savedFlagLazy must already be assigned here, because isSavedFlag() dereferences it;
        // moving this line above it would throw a NullPointerException. A true flag starts the
        // screen on a Notice with an empty list, and false or missing starts it on Finished.
        this.uiState = StateFlowKt.MutableStateFlow(isSavedFlag() ? new Effect.Notice(kotlin.collections.CollectionsKt.emptyList(), StringDecoder.decode(new byte[]{}, new byte[]{})) : Effect.Finished.INSTANCE);
        this.uiStateFlow = FlowKt.asStateFlow(this.uiState);
        this.junkSummary = new Pair<>(0, 0L);
        this.junkItems = new ArrayList();
        // Runs last because the collector may write junkItems as soon as its coroutine runs, so
        // the list has to exist before this call.
        observeJunkData();
    }

    // Static accessors used by the coroutine and collector classes.
    public static final void clearCacheOf(CacheMgrViewModel viewModel) {
        viewModel.clearCache();
    }

    /**
     * Passes through deleteJunk's result, which is the coroutine suspended marker when the
     * deletion suspends; ExeCleanLambda compares against it.
     */
    public static final Object deleteJunkFor(CacheMgrViewModel viewModel, List list, Continuation continuation) {
        return viewModel.deleteJunk(list, continuation);
    }

    public static final Pair summarizeFor(CacheMgrViewModel viewModel, List list) {
        return viewModel.summarize(list);
    }

    public static final List junkItemsOf(CacheMgrViewModel viewModel) {
        return viewModel.junkItems;
    }

    public static final Bundle savedBundleOf(CacheMgrViewModel viewModel) {
        return viewModel.getSavedBundle();
    }

    public static final JunkCleanRepo cleanerOf(CacheMgrViewModel viewModel) {
        return viewModel.getCleaner();
    }

    public static final String currentPathOf(CacheMgrViewModel viewModel) {
        return viewModel.currentPath;
    }

    public static final SavedStateHandle savedStateHandleOf(CacheMgrViewModel viewModel) {
        return viewModel.savedStateHandle;
    }

    public static final MutableStateFlow uiStateOf(CacheMgrViewModel viewModel) {
        return viewModel.uiState;
    }

    /**
     * Used by the Initial action before it shows the Text effect.
     */
    public final void clearCache() {
        getCleaner().refresh();
    }

    /**
     * coroutineScope returns only after DeleteJunkLambda's block has finished, so a caller
     * awaiting this knows the deletions for this list are done, and an exception from the block
     * reaches the caller.
     */
    public final Object deleteJunk(List<JunkFile> list, Continuation<? super Unit> d1) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(new DeleteJunkLambda(list, this, null), d1);
    }

    public final JunkCleanRepo getCleaner() {
        return (JunkCleanRepo) this.cleaner$delegate.getValue();
    }

    public final StateFlow<Effect> getUiStateFlow() {
        return this.uiStateFlow;
    }

    /**
     * False when the handle holds no value under the key, because the supplier maps null to false.
     */
    public final boolean isSavedFlag() {
        return ((Boolean) this.savedFlagLazy.getValue()).booleanValue();
    }

    /**
     * May be null when the handle holds nothing under the key; the report methods pass it on to
     * LaunchUtils.putBundleParams as it is.
     */
    public final Bundle getSavedBundle() {
        return (Bundle) this.savedBundleLazy.getValue();
    }

    public final boolean isDataReady() {
        return this.dataReady;
    }

    public final void setCleanFinished(boolean cleanFinished) {
        this.cleanFinished = cleanFinished;
    }

    public final void setDataReady(boolean dataReady) {
        this.dataReady = dataReady;
    }

    /**
     * Launched in viewModelScope, so the collection lasts until the view model is cleared and its
     * scope is cancelled.
     */
    public final void observeJunkData() {
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new JunkObserverJob(null));
    }

    public final void dispatch(UiState uiState) {
        // The report is sent before the scan is reset.
        if (Intrinsics.areEqual(uiState, UiState.Closed.INSTANCE)) {
            reportCleanStart();
            getCleaner().resetScan();
            return;
        }
        // With no scanned groups, it shows a Notice built from the (empty) list; with any groups
        // it shows Dismissed.
        if (Intrinsics.areEqual(uiState, UiState.Empty.INSTANCE)) {
            if (this.junkItems.isEmpty()) {
                this.uiState.setValue(new Effect.Notice(this.junkItems, StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            } else {
                this.uiState.setValue(Effect.Dismissed.INSTANCE);
                return;
            }
        }
        // Recomputes the totals from the current junkItems and shows them with the list, e.g. two
        // groups with 3 and 2 selected items give Progress(list, (5, size)).
        if (Intrinsics.areEqual(uiState, UiState.Loading.INSTANCE)) {
            reportScanDone();
            Pair<Integer, Long> summarize = summarize(this.junkItems);
            this.uiState.setValue(new Effect.Progress(this.junkItems, summarize));
            return;
        }
        if (uiState instanceof UiState.Items) {
            // The recount runs off the caller's thread; see DispatchCleanAction for when its
            // result replaces the current effect.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DispatchCleanAction(uiState, null));
        } else if (uiState instanceof UiState.Complete) {
            // The detail is kept before cleaning starts so that a later Initial action can show
            // it; exeClean returns at once while the deletion continues on the IO dispatcher.
            this.currentPath = ((UiState.Complete) uiState).getDetail();
            reportCleanResult(((UiState.Complete) uiState).getDetail());
            exeClean(((UiState.Complete) uiState).getItems());
        } else if (Intrinsics.areEqual(uiState, UiState.Initial.INSTANCE)) {
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DispatchCacheClearAction(null));
        } else if (!(uiState instanceof UiState.Partial)) {
            return;
        } else {
            this.uiState.setValue(new Effect.Notice(((UiState.Partial) uiState).getItems(), ((UiState.Partial) uiState).getMessage()));
        }
    }

    /**
     * Fire-and-forget: the caller gets no result, and completion is signalled only through
     * cleanFinished.
     */
    public final void exeClean(List<? extends BaseNode> list) {
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ExeCleanLambda(list, this, null));
    }

    /**
     * Only SelectableGroup nodes count, and other BaseNode types are skipped. For example, group A
     * with 3 selected items of size 1024 and group B with 2 of size 512, plus one plain node, give
     * (5, 1536L). The count is summed as an int and the size as a long.
     */
    public final Pair<Integer, Long> summarize(List<? extends BaseNode> list) {
        int i = 0;
        for (Object obj : list) {
            if (obj instanceof SelectableGroup) {
                i += ((SelectableGroup) obj).countSelected();
            }
        }
        long j = 0;
        for (Object obj : list) {
            if (obj instanceof SelectableGroup) {
                j += ((SelectableGroup) obj).getSelectedSize();
            }
        }
        // The new pair is both stored and returned, so getJunkSummary reflects the most recent
        // call from any caller, including DispatchCleanAction.
        this.junkSummary = this.junkSummary.copy(i, j);
        return this.junkSummary;
    }

    public final Pair<Integer, Long> getJunkSummary() {
        return this.junkSummary;
    }

    @Override
    public void onCleared() {
        // The repo is cancelled before the base class clears the view model.
        getCleaner().cancel();
        super.onCleared();
    }

    private final class SavedBooleanSupplier extends Lambda<Boolean> implements Function0<Boolean> {
        SavedBooleanSupplier() {
            super(0);
        }

        @Override
        public final Boolean invoke() {
            // A value stored under the key that is not a Boolean would fail this cast with a
            // ClassCastException.
            Boolean value = (Boolean) CacheMgrViewModel.savedStateHandleOf(CacheMgrViewModel.this)
                    .get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return value != null ? value.booleanValue() : false;
        }
    }

    private final class SavedBundleSupplier extends Lambda<Bundle> implements Function0<Bundle> {
        SavedBundleSupplier() {
            super(0);
        }

        @Override
        public final Bundle invoke() {
            return (Bundle) CacheMgrViewModel.savedStateHandleOf(CacheMgrViewModel.this)
                    .get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Coroutine body for observeJunkData. Label 0 starts collecting the repo's SharedFlow, and
     * label 1 is the resume point if the collection suspends.
     */
    @DebugMetadata(c = "com.brisarel.app.ui.cache_clean.clean.CacheMgrViewModel$observerJunkData$1", f = "CacheMgrViewModel.kt", l = 101, m = "invokeSuspend")
    private final class JunkObserverJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        private int label;

        JunkObserverJob(Continuation<? super JunkObserverJob> d1) {
            super(2, (Continuation) d1);
        }

        @Override
        public final Continuation<Unit> create(Object object, Continuation<?> d1) {
            return (Continuation<Unit>) (Continuation) new JunkObserverJob((Continuation<? super JunkObserverJob>) d1);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> d1) {
            return ((JunkObserverJob) (Object) create(coroutineScope, d1)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object object) {
            Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(object);
                    SharedFlow flow = CacheMgrViewModel.this.getCleaner().getStateFlow();
                    JunkFlowCollector junkFlowCollector = new JunkFlowCollector(CacheMgrViewModel.this);
                    this.label = 1;
                    // Each emitted Result is handled by JunkFlowCollector, which updates junkItems
                    // and dataReady.
                    if (flow.collect(junkFlowCollector, this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(object);
                    break;
                default:
                    throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Reached only if collect returns normally, which collecting a SharedFlow does not do;
            // cancelling viewModelScope ends it with an exception instead.
            throw new KotlinNothingValueException();
        }
    }

    /**
     * Body launched for an Items action. It has no suspension point, so label is always 0 when it
     * runs.
     */
    @DebugMetadata(c = "com.brisarel.app.ui.cache_clean.clean.CacheMgrViewModel$dispatch$1", f = "CacheMgrViewModel.kt", l = {}, m = "invokeSuspend")
    private final class DispatchCleanAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        private final UiState action;
        private int label;

        DispatchCleanAction(UiState action, Continuation<? super DispatchCleanAction> d1) {
            super(2, (Continuation) d1);
            this.action = action;
        }

        @Override
        public final Continuation<Unit> create(Object object, Continuation<?> d1) {
            return (Continuation<Unit>) (Continuation) new DispatchCleanAction(this.action, (Continuation<? super DispatchCleanAction>) d1);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> d1) {
            return ((DispatchCleanAction) (Object) create(coroutineScope, d1)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object object) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(object);
                    // junkSummary is updated even when the effect below is left unchanged.
                    Pair<Integer, Long> summarize = CacheMgrViewModel.this.summarize(((UiState.Items) this.action).getItems());
                    // The totals replace the effect only while the screen is in Progress or
                    // Counted, so a Notice, Text or other effect that is already showing is not
                    // overwritten by a late recount.
                    if ((CacheMgrViewModel.this.uiState.getValue() instanceof Effect.Progress) || (CacheMgrViewModel.this.uiState.getValue() instanceof Effect.Counted)) {
                        CacheMgrViewModel.this.uiState.setValue(new Effect.Counted(summarize));
                    }
                    return Unit.INSTANCE;
                default:
                    throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Body launched for an Initial action: it refreshes the repo and then shows the stored path.
     */
    @DebugMetadata(c = "com.brisarel.app.ui.cache_clean.clean.CacheMgrViewModel$dispatch$2", f = "CacheMgrViewModel.kt", l = {}, m = "invokeSuspend")
    private final class DispatchCacheClearAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        private int label;

        DispatchCacheClearAction(Continuation<? super DispatchCacheClearAction> d1) {
            super(2, (Continuation) d1);
        }

        @Override
        public final Continuation<Unit> create(Object object, Continuation<?> d1) {
            return (Continuation<Unit>) (Continuation) new DispatchCacheClearAction((Continuation<? super DispatchCacheClearAction>) d1);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> d1) {
            return ((DispatchCacheClearAction) (Object) create(coroutineScope, d1)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object object) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(object);
                    CacheMgrViewModel.clearCacheOf(CacheMgrViewModel.this);
                    // Shows Text with a null path unless a Complete action has set currentPath
                    // before.
                    CacheMgrViewModel.uiStateOf(CacheMgrViewModel.this).setValue(new Effect.Text(CacheMgrViewModel.currentPathOf(CacheMgrViewModel.this)));
                    return Unit.INSTANCE;
                default:
                    throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds a bundle with one fixed entry, adds the launch parameters from the saved bundle,
     * reads one value back from the built bundle and passes it with the builder to
     * BundleWriter.write.
     */
    public final void reportScanDone() {
        BundleBuilder bundleBuilder = new BundleBuilder();
        bundleBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LaunchUtils.putBundleParams(bundleBuilder, getSavedBundle());
        String string = bundleBuilder.build().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        BundleWriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}), string, bundleBuilder);
    }

    /**
     * Same steps as reportScanDone: a fixed entry, the launch parameters, one value read back,
     * then BundleWriter.write.
     */
    public final void reportCleanStart() {
        BundleBuilder bundleBuilder = new BundleBuilder();
        bundleBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LaunchUtils.putBundleParams(bundleBuilder, getSavedBundle());
        String string = bundleBuilder.build().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        BundleWriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}), string, bundleBuilder);
    }

    public final void reportCleanResult(String str) {
        BundleBuilder bundleBuilder = new BundleBuilder();
        bundleBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The detail entry is added only when the Complete action carried a non-null detail.
        if (str != null) {
            bundleBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        }
        LaunchUtils.putBundleParams(bundleBuilder, getSavedBundle());
        String string = bundleBuilder.build().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        BundleWriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}), string, bundleBuilder);
    }
}
