/*
 * Wraps an upstream flow of FileItem values so that collecting it passes each item through an
 * ApkFileMapper, which turns it into a FileEntry tied to the group given at construction. Nothing
 * runs until collect is called, and each collection builds a new mapper around the caller's
 * collector.
 */
package com.brisarel.app.junk;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;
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
        // A suspended upstream collect is passed straight back as COROUTINE_SUSPENDED; any
        // finished result is reported as Unit.
        return objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect : Unit.INSTANCE;
    }
}
