/*
 * Final collector of the app-data job: for every result map it receives, it ignores the map's
 * contents, sums getTotalSize over all the groups, and posts a sizeChanged event to JunkScanner's
 * state.
 */
package com.brisarel.app.junk;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import com.brisarel.app.scanner.ApkEntry;
import com.brisarel.app.scan.ScanEvent;
import com.brisarel.app.storage.Group;
import com.brisarel.app.storage.ScanState;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TotalSizeEmitter<T> implements FlowCollector {
    public final List<Group> $groups;

    public TotalSizeEmitter(List<Group> list) {
        this.$groups = list;
    }

    public final Object emit(Map<ScanState, ? extends List<ApkEntry>> map, Continuation<? super Unit> continuation) {
        // Example: group totals of 100, 0 and 50 post sizeChanged(150); the sum restarts from zero
        // for each map.
        long totalSize = 0;
        Iterator<Group> it = this.$groups.iterator();
        while (it.hasNext()) {
            totalSize += it.next().getTotalSize();
        }
        JunkScanner.INSTANCE.getState().setValue(ScanEvent.INSTANCE.sizeChanged(totalSize));
        return Unit.INSTANCE;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        return emit((Map<ScanState, ? extends List<ApkEntry>>) obj, (Continuation<? super Unit>) continuation);
    }
}
