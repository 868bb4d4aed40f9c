package com.brisarel.app.junk;

import com.brisarel.app.continuation.Continuation;
import com.brisarel.app.flow.Flow;
import com.brisarel.app.flow.FlowCollector;
import com.brisarel.app.intrinsics.IntrinsicsKt;
import com.brisarel.app.kotlin.Unit;
import com.brisarel.app.storage.FileEntry;
import com.brisarel.app.storage.Group;

public final class ApkFileFlow implements Flow<FileEntry> {
    public final Group $videosGroup;
    public final Flow $this_map;

    public ApkFileFlow(Flow flow, Group group) {
        this.$this_map = flow;
        this.$videosGroup = group;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.$this_map.collect(new ApkFileMapper(flowCollector, this.$videosGroup), continuation);
        return objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect : Unit.INSTANCE;
    }
}
