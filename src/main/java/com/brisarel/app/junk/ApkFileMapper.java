/*
 * Collector that converts each incoming FileItem into a FileEntry and forwards it to the
 * downstream collector, suspending along with it when that collector suspends. The package name
 * stored on the entry comes from the file's URI path. Every entry gets the group given at
 * construction.
 */
package com.brisarel.app.junk;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.paths.PathUtils;
import com.brisarel.app.storage.FileEntry;
import com.brisarel.app.storage.FileItem;
import com.brisarel.app.storage.Group;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.brisarel.app.text.StringDecoder;

public final class ApkFileMapper<T> implements FlowCollector {
    /**
     * Downstream collector that receives the built FileEntry values.
     */
    public final FlowCollector $this_unsafeFlow;
    public final Group $videosGroup;

    /**
     * Holds the resume state for emit: label records the step reached, and result receives the
     * value the downstream emit resumes with.
     */
    @DebugMetadata(c = "com.adolt.basavi.scan.JunkScanner$scanJunk$1$1$apkDeferred$1$invokeSuspend$$inlined$map$1$2", f = "JunkScanner.kt", l = 223, m = "emit")
    public final class EmitContinuation extends ContinuationImpl {
        public int label;
        public Object result;

        public EmitContinuation(Continuation continuation) {
            super(continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Sets the top bit so emit recognises this object as its own resumed frame rather than
            // a caller's continuation.
            this.label |= Integer.MIN_VALUE;
            return ApkFileMapper.this.emit(null, this);
        }
    }

    public ApkFileMapper(FlowCollector flowCollector, Group group) {
        this.$this_unsafeFlow = flowCollector;
        this.$videosGroup = group;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        EmitContinuation emitContinuation;
        reuse:
        {
            // The frame is reused only when it is this type and carries the resume bit; clearing
            // the bit leaves the saved step, so a resume at step 1 reads back as 1.
            if (EmitContinuation.class.isInstance(continuation)) {
                emitContinuation = (EmitContinuation) continuation;
                int flags = emitContinuation.label;
                if ((flags & Integer.MIN_VALUE) != 0) {
                    emitContinuation.label = flags - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            emitContinuation = new EmitContinuation(continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = emitContinuation.label;
        if (state != 0) {
            if (state != 1) {
                // Only steps 0 and 1 exist; any other label throws IllegalStateException.
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Step 1: the downstream emit has finished, so its failure, if any, is rethrown;
            // otherwise the item is done.
            ResultKt.throwOnFailure(emitContinuation.result);
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(emitContinuation.result);
        FlowCollector flowCollector = this.$this_unsafeFlow;
        FileItem fileItem = (FileItem) value;
        // Example: a URI with no path, or a path from which PathUtils finds no package name, both
        // give an empty packageName rather than null.
        String path = fileItem.getFile().getUri().getPath();
        String packageName;
        if (path != null) {
            Intrinsics.checkNotNullExpressionValue(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
            packageName = PathUtils.packageNameFromPath(path);
            if (packageName == null) {
                packageName = "";
            }
        } else {
            packageName = "";
        }
        FileEntry fileEntry = new FileEntry(fileItem.getName(), fileItem.getFile(), this.$videosGroup, null, fileItem.getSize(), packageName, 8, null);
        // The step is set before the call so that, if the downstream suspends, resumption lands in
        // the step 1 branch.
        emitContinuation.label = 1;
        if (flowCollector.emit(fileEntry, emitContinuation) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
