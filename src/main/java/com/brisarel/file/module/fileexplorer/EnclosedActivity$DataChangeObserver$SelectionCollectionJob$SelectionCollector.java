/*
 * Receives each list emitted on the view model's movable-files flow and passes non-null lists to
 * the activity. The activity opens one conflict dialog for each file in the list.
 */
package com.brisarel.file.module.fileexplorer;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import com.brisarel.app.media2.MediaFile;

import java.util.List;

public final class EnclosedActivity$DataChangeObserver$SelectionCollectionJob$SelectionCollector<T> implements FlowCollector {
    public final EnclosedActivity activity;

    public EnclosedActivity$DataChangeObserver$SelectionCollectionJob$SelectionCollector(EnclosedActivity activity) {
        this.activity = activity;
    }

    public final Object collectSelection(List<? extends MediaFile> list, Continuation<? super Unit> continuation) {
        // Null emissions are skipped. An empty list reaches the activity and opens no dialog.
        if (list != null) {
            EnclosedActivity.access$showItemDialogs(this.activity, list);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // Unchecked cast: each emission has to be a List of MediaFile, otherwise this throws
        // ClassCastException.
        return collectSelection((List) obj, continuation);
    }
}
