/*
 * Lists one directory and returns its entries as a list of MediaFile sorted by a FileSorter.
 * invokeSuspend checks that the path is an existing directory and turns each child into an item
 * through FileUtil.createFileItem, dropping children that give null. It then sorts the items in
 * place with the sorter's comparator. The body never suspends, so it finishes in a single call;
 * FileListViewModel.loadFileList runs it on Dispatchers.IO through withContext. Any failure,
 * including a missing directory, leaves as an exception to that caller.
 */
package com.brisarel.app.fileexplorer;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.brisarel.app.file.FileSorter;
import com.brisarel.app.file.FileUtil;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.media2.MediaFile;
import com.brisarel.app.text.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;

@DebugMetadata(c = "com.brisarel.file.module.fileexplorer.EnclosedViewModel$loadFileList$2", f = "EnclosedViewModel.kt", l = {}, m = "invokeSuspend")
public final class FileListLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ArrayList<MediaFile>>, Object> {

    // Directory to list; it is read only when the body runs.
    public final String $path;

    public final FileSorter $fileSorter;

    // Stays 0 while the body has not run; any other value reaches the IllegalStateException at the
    // end of invokeSuspend.
    public int label;

    public FileListLoader(String path, FileSorter fileSorter, Continuation<? super FileListLoader> continuation) {
        super(2, (Continuation) continuation);
        this.$path = path;
        this.$fileSorter = fileSorter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same path and sorter, so each run gets its own label.
        return (Continuation<Unit>) (Continuation) new FileListLoader(this.$path, this.$fileSorter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ArrayList<MediaFile>> continuation) {
        return ((FileListLoader) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label == 0) {
                ResultKt.throwOnFailure(obj);
                File file = new File(this.$path);
                // A path that does not exist or names a plain file skips this block and reaches
                // the exception below it.
                if (file.exists() && file.isDirectory()) {
                    File[] listFiles = file.listFiles();
                    // File.listFiles returns null when the directory cannot be read, so that case
                    // fails instead of giving an empty list.
                    if (listFiles == null) {
                        throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    ArrayList arrayList = new ArrayList();
                    for (File file2 : listFiles) {
                        MediaFile mediaFile = FileUtil.createFileItem(file2);
                        // Children that createFileItem rejects are left out, so the result can be
                        // shorter than listFiles: 5 children with 2 nulls give 3 items.
                        if (mediaFile != null) {
                            arrayList.add(mediaFile);
                        }
                    }
                    Comparator comparator = this.$fileSorter.getComparator();
                    // Fails before sorting if the sorter gives no comparator.
                    Intrinsics.checkNotNullExpressionValue(comparator, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Sorts the same list that is returned; sortWith keeps equal items in their
                    // listing order.
                    CollectionsKt.sortWith(arrayList, comparator);
                    return arrayList;
                }
                throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Throwable th) {
            // Passes the Throwable on unchanged, without wrapping it in another exception.
            throw sneakyRethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        // The cast to T is erased and never checked at runtime, so the caught Throwable is thrown
        // as it is.
        throw (T) th;
    }

}
