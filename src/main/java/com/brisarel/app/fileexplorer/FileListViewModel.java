/*
 * Holds the state streams of a file-browsing screen and starts listing, move-or-copy and replace
 * work in viewModelScope. requestFileList launches RequestFileListCoroutine, which sets loading,
 * awaits loadFileList, emits the result on fileList or pendingFileList and then clears loading.
 * loadFileList runs FileListLoader on Dispatchers.IO. moveOrCopyFiles and replaceFile hand their
 * work to MoveOrCopyTask and ReplaceFileTask, which report back through message and movableFiles.
 * The shared flows keep no replay, so a collector only sees values emitted after it subscribes.
 */
package com.brisarel.app.fileexplorer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.brisarel.app.file.FileSorter;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.media2.MediaFile;
import com.brisarel.app.text.StringDecoder;

import java.util.List;

public final class FileListViewModel extends ViewModel {
    /**
     * No replay and a buffer of 16. A value emitted while nobody collects is lost. tryEmit returns
     * false without emitting once 16 values wait for a slow collector.
     */
    public final MutableSharedFlow<List<MediaFile>> fileList = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.SUSPEND);
    public final MutableSharedFlow<List<MediaFile>> movableFiles = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.SUSPEND);
    public final MutableSharedFlow<List<MediaFile>> pendingFileList = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.SUSPEND);
    public final MutableSharedFlow<String> message = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.SUSPEND);
    /**
     * Starts false. As a StateFlow it holds only the latest value, so a collector that arrives
     * late sees the current state and not each change.
     */
    public final MutableStateFlow<Boolean> loading = StateFlowKt.MutableStateFlow(false);

    public final MutableSharedFlow<List<MediaFile>> getFileList() {
        return fileList;
    }

    public final MutableSharedFlow<List<MediaFile>> getPendingFileList() {
        return pendingFileList;
    }

    public final MutableSharedFlow<String> getMessage() {
        return message;
    }

    public final MutableStateFlow<Boolean> getLoading() {
        return loading;
    }

    public final MutableSharedFlow<List<MediaFile>> getMovableFiles() {
        return movableFiles;
    }

    /**
     * swap picks the target flow: true emits on fileList, false on pendingFileList. A null
     * fileSorter is replaced later by a default FileSorter.
     */
    public final void requestFileList(String path, FileSorter fileSorter, boolean swap) {
        Intrinsics.checkNotNullParameter(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns at once; the listing and the emissions happen inside the launched coroutine.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RequestFileListCoroutine(path, fileSorter, swap, null));
    }

    /**
     * Returns the sorted list, or null when the load throws an Exception. When the IO work
     * suspends, this method is entered twice: first with label 0 to start it, then again through
     * LoadFileListContinuation with label 1 to collect the result.
     */
    public final Object loadFileList(String path, FileSorter fileSorter, Continuation<? super List<? extends MediaFile>> continuation) {
        // Resumes this method once the background load has finished
        @DebugMetadata(c = "com.brisarel.file.module.fileexplorer.EnclosedViewModel", f = "EnclosedViewModel.kt", l = {49}, m = "loadFileList")
        final class LoadFileListContinuation extends ContinuationImpl {
            // Value or failure handed over when the IO work resumes this call.
            public Object result;
            public int label;

            public LoadFileListContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the top bit marks this call as a resumption, so the code below reuses
                // this object. path and sorter go in as null because the resumed branch never
                // reads them.
                this.label |= 0x80000000;
                return FileListViewModel.this.loadFileList(null, null, this);
            }
        }
        LoadFileListContinuation loadContinuation;
        resolve: {
            // Only a LoadFileListContinuation with the top bit set counts as a resumption.
            // Subtracting Integer.MIN_VALUE clears that bit: 0x80000001 minus 0x80000000 leaves
            // label 1.
            if (continuation instanceof LoadFileListContinuation) {
                loadContinuation = (LoadFileListContinuation) continuation;
                int pending = loadContinuation.label;
                if ((pending & 0x80000000) != 0) {
                    loadContinuation.label = pending - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            // Any other continuation is wrapped in a new object whose label is 0, which starts the
            // load.
            loadContinuation = new LoadFileListContinuation(continuation);
        }
        Object withContext = loadContinuation.result;
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = loadContinuation.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            try {
                // A load that failed on IO arrives as a failed result. throwOnFailure rethrows it
                // and the catch turns any Exception into null; an Error is not caught and still
                // propagates.
                ResultKt.throwOnFailure(withContext);
            } catch (Exception unused) {
                return null;
            }
        } else {
            ResultKt.throwOnFailure(withContext);
            try {
                CoroutineDispatcher io2 = Dispatchers.getIO();
                FileListLoader fileListLoader = new FileListLoader(path, fileSorter, null);
                // label becomes 1 before withContext, so a later resumption takes the branch above
                // instead of starting again.
                loadContinuation.label = 1;
                withContext = BuildersKt.withContext(io2, fileListLoader, loadContinuation);
                // The load has not finished yet. The list arrives later through
                // LoadFileListContinuation.invokeSuspend.
                if (withContext == coroutine_suspended) {
                    return coroutine_suspended;
                }
            } catch (Exception unused) {
                return null;
            }
        }
        try {
            return (List) withContext;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * A null or empty list returns without launching anything. opt is passed on unchanged; the
     * tasks compare it with a fixed string to choose between markItem and renameFile.
     */
    public final void moveOrCopyFiles(List<? extends MediaFile> list, String newPath, String opt) {
        Intrinsics.checkNotNullParameter(newPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (list == null || list.isEmpty()) {
            return;
        }
        // Launch returns at once. MoveOrCopyTask moves the file work onto Dispatchers.IO.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MoveOrCopyTask(list, newPath, opt, this, null));
    }

    public final void replaceFile(MediaFile mediaFile, String newPath, String opt) {
        Intrinsics.checkNotNullParameter(mediaFile, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(newPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlike moveOrCopyFiles, there is no empty check. ReplaceFileTask runs in
        // viewModelScope's own context, because EmptyCoroutineContext adds no dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReplaceFileTask(newPath, mediaFile, opt, this, null));
    }

    /**
     * Runs one listing request and suspends at most once, while awaiting loadFileList.
     */
    @DebugMetadata(c = "com.brisarel.file.module.fileexplorer.EnclosedViewModel$requestFileList$1", f = "EnclosedViewModel.kt", l = {34}, m = "invokeSuspend")
    final class RequestFileListCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

        public final String $path;

        public final FileSorter $fileSorter;

        public final boolean $swap;

        // 0 before the load starts, 1 once resumed with its result.
        public int label;

        public RequestFileListCoroutine(String path, FileSorter fileSorter, boolean swap, Continuation<? super RequestFileListCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.$path = path;
            this.$fileSorter = fileSorter;
            this.$swap = swap;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new RequestFileListCoroutine(this.$path, this.$fileSorter, this.$swap, (Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            return ((RequestFileListCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int i2 = this.label;
            if (i2 != 0) {
                if (i2 != 1) {
                    throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                // loading is set before the load begins, so observers see it for the whole IO run.
                FileListViewModel.this.getLoading().setValue(Boxing.boxBoolean(true));
                FileListViewModel fileListViewModel = FileListViewModel.this;
                String str = this.$path;
                FileSorter fileSorter = this.$fileSorter;
                // A null sorter is replaced by a default FileSorter before loading.
                if (fileSorter == null) {
                    fileSorter = new FileSorter();
                }
                // label is set before the call, so a resumption skips this setup and goes straight
                // to emitting.
                this.label = 1;
                obj = fileListViewModel.loadFileList(str, fileSorter, this);
                if (obj == coroutine_suspended) {
                    return coroutine_suspended;
                }
            }
            // When the load failed, loadFileList returned null, and that null is what gets emitted
            // below.
            List list = (List) obj;
            if (this.$swap) {
                // The tryEmit result is ignored, so a value that finds a full buffer is never
                // delivered.
                FileListViewModel.this.getFileList().tryEmit(list);
            } else {
                FileListViewModel.this.getPendingFileList().tryEmit(list);
            }
            // loading is cleared only after the emission, so observers see the list arrive before
            // loading goes false.
            FileListViewModel.this.getLoading().setValue(Boxing.boxBoolean(false));
            return Unit.INSTANCE;
        }

    }

}
