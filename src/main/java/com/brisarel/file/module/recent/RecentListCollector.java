/*
 * Receives each list of sections emitted by the view model's flow and appends it to the activity's
 * GroupAdapter.
 */
package com.brisarel.file.module.recent;

import com.brisarel.app.feed.AppSection;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

import java.util.List;

public final class RecentListCollector<T> implements FlowCollector {
    public final AdjacentActivity activity;

    public RecentListCollector(AdjacentActivity adjacentActivity) {
        this.activity = adjacentActivity;
    }

    public final Object emitItems(List<? extends AppSection> list, Continuation<? super Unit> continuation) {
        // Null or empty batches are skipped. Non-empty ones are added as groups, and the call
        // returns without suspending.
        if (!(list == null || list.isEmpty())) {
            AdjacentActivity.accessAdapter(this.activity).addGroups((List) list);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        return emitItems((List) obj, continuation);
    }
}
