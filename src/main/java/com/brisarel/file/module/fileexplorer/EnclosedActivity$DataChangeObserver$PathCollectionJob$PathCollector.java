/*
 * Receives each string emitted on the view model's message flow and passes non-null values to the
 * activity. The activity then shows the result toast, relists the directory and sets the activity
 * result.
 */
package com.brisarel.file.module.fileexplorer;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class EnclosedActivity$DataChangeObserver$PathCollectionJob$PathCollector<T> implements FlowCollector {
    public final EnclosedActivity activity;

    public EnclosedActivity$DataChangeObserver$PathCollectionJob$PathCollector(EnclosedActivity activity) {
        this.activity = activity;
    }

    public final Object collectPath(String message, Continuation<? super Unit> continuation) {
        // Null emissions are ignored.
        if (message != null) {
            EnclosedActivity.access$onFileOperationFinished(this.activity, message);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // Unchecked cast: each emission has to be a String, otherwise this throws
        // ClassCastException.
        return collectPath((String) obj, continuation);
    }
}
