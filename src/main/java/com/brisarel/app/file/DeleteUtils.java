/*
 * Removes a list of media files from storage off the main thread and then tells the caller, on the
 * main thread, whether all of them were removed. delete launches a coroutine in GlobalScope on the
 * IO dispatcher. The coroutine tries each file on disk and falls back to a media store delete. It
 * then switches to the main dispatcher with DeleteResultCallback to hand over the result. Because
 * GlobalScope is tied to no lifecycle, the work runs to the end even if the caller is gone.
 */
package com.brisarel.app.file;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;
import kotlin.ResultKt;
import com.brisarel.app.context.AppContextHolder;
import kotlin.collections.CollectionsKt;
import com.brisarel.app.media2.MediaFile;
import kotlin.jvm.functions.Function1;
import com.brisarel.app.text.StringDecoder;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class DeleteUtils {
    // Deletes the files on a background dispatcher, then reports on the main dispatcher whether every file was removed
    public static final void delete(final List<? extends MediaFile> mediaFileList, final Function1<? super Boolean, kotlin.Unit> callback) {
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.brisarel.file.utils.DeleteUtilsKt$delete$1", f = "DeleteUtils.kt", l = 35, m = "invokeSuspend")
        final class DeleteCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda
                implements kotlin.jvm.functions.Function2<CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
            /**
             * 0 means not started; 1 means the result has been handed to the main dispatcher and
             * the coroutine waits to be resumed.
             */
            public int label;

            public DeleteCoroutine(kotlin.coroutines.Continuation<? super DeleteCoroutine> completion) {
                super(2, (kotlin.coroutines.Continuation) completion);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object o, kotlin.coroutines.Continuation<?> continuation) {
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DeleteCoroutine((kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final Object invoke(CoroutineScope coroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
                return ((DeleteCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // withContext returns this marker when it suspends; it must be passed back up
                // unchanged so that the coroutine is resumed later.
                Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Resumed after the main-thread callback has finished: a failure there is
                    // rethrown, otherwise the coroutine ends.
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    // Works on a copy, so changes the caller makes to its list after delete
                    // returns do not affect this loop.
                    Iterable items = (Iterable) CollectionsKt.toMutableList((Collection) mediaFileList);
                    // Stays true for an empty list, so the callback then receives true.
                    boolean allDeleted = true;
                    // The copy is always a Collection, so this test only skips the loop when the
                    // list is empty.
                    if (!(items instanceof Collection) || !((Collection) items).isEmpty()) {
                        Iterator iterator = items.iterator();
                        while (iterator.hasNext()) {
                            MediaFile mediaFile = (MediaFile) iterator.next();
                            File file = new File(mediaFile.getPath());
                            boolean deleted;
                            // A directory is removed together with its contents; a plain file is
                            // removed with a single delete.
                            if (file.isDirectory()) {
                                deleted = FileUtil.deleteRecursively(file);
                            } else {
                                deleted = FileUtil.deleteFile(file);
                            }
                            if (!deleted) {
                                // Fall back to removing the entry through the media store
                                Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{})), mediaFile.getId());
                                // delete returns the number of rows it removed, so the file counts
                                // as deleted when at least one row under its media id went away.
                                deleted = AppContextHolder.getContext().getContentResolver().delete(withAppendedId, null, null) > 0;
                            }
                            if (!deleted) {
                                allDeleted = false;
                                // The first failure stops the loop, so files later in the list are
                                // never attempted and the callback receives false.
                                break;
                            }
                        }
                    }
                    MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                    DeleteResultCallback deleteResultCallback = new DeleteResultCallback(callback, allDeleted, null);
                    // Set before withContext so that, if it suspends, the next invokeSuspend takes
                    // the label 1 branch instead of running the deletion again.
                    this.label = 1;
                    if (BuildersKt.withContext(mainDispatcher, deleteResultCallback, this) == suspended) {
                        return suspended;
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        // The instance passed here serves as a template: launch calls create to get a copy bound
        // to its own completion, so the null completion is never used.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteCoroutine(null));
    }
}
