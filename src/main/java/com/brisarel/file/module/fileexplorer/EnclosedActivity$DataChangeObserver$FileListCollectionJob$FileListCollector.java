/*
 * Receives each list emitted on the view model's pending-file-list flow and passes non-null lists
 * to the activity, which turns each one into a new list fragment on top of the previous ones.
 */
package com.brisarel.file.module.fileexplorer;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import com.brisarel.app.media2.MediaFile;

import java.util.List;

public final class EnclosedActivity$DataChangeObserver$FileListCollectionJob$FileListCollector<T> implements FlowCollector {
    public final EnclosedActivity activity;

    public EnclosedActivity$DataChangeObserver$FileListCollectionJob$FileListCollector(EnclosedActivity activity) {
        this.activity = activity;
    }

    public final Object collectFiles(List<? extends MediaFile> list, Continuation<? super Unit> continuation) {
        // Null emissions are ignored, and collection simply continues with the next value.
        if (list != null) {
            EnclosedActivity.access$showFileFragment(this.activity, list);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // Unchecked cast: each emission has to be a List of MediaFile, otherwise this throws
        // ClassCastException.
        return collectFiles((List) obj, continuation);
    }
}
