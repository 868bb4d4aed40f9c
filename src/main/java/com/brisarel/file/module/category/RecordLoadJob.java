/*
 * Coroutine body that follows the view model's plain-file state flow for the activity it was built
 * with. Each non-empty emission goes to the record list as a new mutable copy, and a null or empty
 * one shows the empty view instead. It keeps collecting until the coroutine running it is
 * cancelled, which, when launched from the activity's observer, happens with the lifecycle scope.
 */
package com.brisarel.file.module.category;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.media2.MediaFile;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.brisarel.app.text.StringDecoder;

import kotlin.KotlinNothingValueException;

import java.util.Collection;
import java.util.List;

/**
 * Collects the plain records and shows them, or the empty state when there are none.
 */
@DebugMetadata(c = "com.brisarel.file.module.category.RecordActivity$observeDataChange$1$2", f = "RecordActivity.kt", l = 111, m = "invokeSuspend")
public final class RecordLoadJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * 0 means not started; 1 means the collect call is in progress and this object is its
     * continuation.
     */
    int label;
    private final RecordActivity activity;

    public RecordLoadJob(RecordActivity activity,Continuation<? super RecordLoadJob> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RecordLoadJob(this.activity,(Continuation) continuation);
    }

    @Override

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((RecordLoadJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override

    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        // Only labels 0 and 1 exist, so any other value ends in an exception.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Resumed path: an exceptional result, such as a cancellation, is rethrown here.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // Being a state flow, it gives the collector the current file list right away and then
            // each later change.
            MutableStateFlow normalFiles = RecordActivity.accessViewModel(activity).getNormalFiles();
            FlowCollector collector = new FlowCollector() {
                public final Object handleRecords(List<MediaFile> list, Continuation<? super Unit> continuation) {
                    Collection collection = (Collection) list;
                    // An empty result shows the empty view rather than an empty list.
                    if (collection == null || collection.isEmpty()) {
                        RecordActivity.onEmptyState(activity);
                    } else {
                        // A new mutable list is passed, so the screen does not hold the flow's own
                        // list.
                        RecordActivity.onRecordsLoaded(activity, CollectionsKt.toMutableList(collection));
                    }
                    return Unit.INSTANCE;
                }

                @Override
                public Object emit(Object obj2, Continuation continuation) {
                    return handleRecords((List) obj2, (Continuation<? super Unit>) continuation);
                }
            };
            // Recorded before collecting, so a resume of this continuation skips the subscribe
            // branch.
            this.label = 1;
            if (normalFiles.collect(collector, this) == suspended) {
                return suspended;
            }
        }
        // Collecting a state flow never returns normally, so arriving here is signalled as an
        // impossible state.
        throw new KotlinNothingValueException();
    }
}
