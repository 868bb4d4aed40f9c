/*
 * Walks a list of MediaFile items and moves or marks each one into a target directory, on the
 * dispatcher that runs it; MoveOrCopyTask uses Dispatchers.IO. A selected item whose path matches
 * the target is skipped with a toast on the main dispatcher. An item whose destination already
 * holds the same type is set aside as a conflict. Every other item goes to FileUtil.markItem or
 * FileUtil.renameFile, depending on opt. After the loop, UpdateSelectionTask runs on main to
 * report the conflicts or a message. The loop state is kept in fields so the walk can continue
 * after each toast.
 */
package com.brisarel.app.fileexplorer;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.brisarel.app.file.FileUtil;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.media2.MediaFile;
import com.brisarel.app.text.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "com.brisarel.file.module.fileexplorer.EnclosedViewModel$moveOrCopyFiles$1$1", f = "EnclosedViewModel.kt", l = {87, 101}, m = "invokeSuspend")
public final class MoveOrCopyLoop extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // Items to process, taken in iterator order and visited once each.
    public final List<MediaFile> $this_moveOrCopyFiles;

    public final String $newPath;

    public final String $opt;

    public final FileListViewModel this$0;

    // L$0 to L$5 keep, in order, the conflict list, the success flag, the target directory, opt,
    // the view model and the iterator between suspensions.
    public Object L$0;

    public Object L$1;

    public Object L$2;

    public Object L$3;

    public Object L$4;

    public Object L$5;

    // 0 means not started, 1 means resumed after a toast so the loop continues, and 2 means
    // resumed after the final update so only the return is left.
    public int label;

    public MoveOrCopyLoop(List<? extends MediaFile> list, String newPath, String opt, FileListViewModel fileListViewModel, Continuation<? super MoveOrCopyLoop> continuation) {
        super(2, (Continuation) continuation);
        this.$this_moveOrCopyFiles = (List<MediaFile>) list;
        this.$newPath = newPath;
        this.$opt = opt;
        this.this$0 = fileListViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MoveOrCopyLoop(this.$this_moveOrCopyFiles, this.$newPath, this.$opt, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((MoveOrCopyLoop) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i2 = this.label;
        Iterator iterator;
        FileListViewModel fileListViewModel;
        String str3;
        String str;
        BooleanRef booleanRef;
        List arrayList;
        if (i2 != 0) {
            if (i2 != 1 && i2 != 2) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Restores the loop state saved before the suspension, so the iterator continues with
            // the next item.
            iterator = (Iterator) this.L$5;
            fileListViewModel = (FileListViewModel) this.L$4;
            str3 = (String) this.L$3;
            str = (String) this.L$2;
            booleanRef = (BooleanRef) this.L$1;
            arrayList = (List) this.L$0;
            ResultKt.throwOnFailure(obj);
            // label 2 means UpdateSelectionTask has already run, so nothing is left to do.
            if (i2 == 2) {
                return Unit.INSTANCE;
            }
        } else {
            ResultKt.throwOnFailure(obj);
            arrayList = new ArrayList();
            booleanRef = new BooleanRef();
            // The flag starts true. A skipped item or a false result from markItem clears it.
            booleanRef.element = true;
            Iterable iterable = this.$this_moveOrCopyFiles;
            str = this.$newPath;
            str3 = this.$opt;
            fileListViewModel = this.this$0;
            iterator = iterable.iterator();
        }
        while (iterator.hasNext()) {
            MediaFile mediaFile = (MediaFile) iterator.next();
            // Destination is the target directory joined with the item's display name.
            String joinPath = FileUtil.joinPath(str, mediaFile.getDisplayName());
            // An item that is selected and that FileUtil.isSamePath matches with the target
            // directory is skipped. The flag is cleared and a toast naming the item is shown on
            // the main dispatcher.
            if (mediaFile.isSelected() && FileUtil.isSamePath(mediaFile.getPath(), str)) {
                booleanRef.element = false;
                MainCoroutineDispatcher main = Dispatchers.getMain();
                ShowToastTask showToastTask = new ShowToastTask(mediaFile, null);
                this.L$0 = arrayList;
                this.L$1 = booleanRef;
                this.L$2 = str;
                this.L$3 = str3;
                this.L$4 = fileListViewModel;
                this.L$5 = iterator;
                this.label = 1;
                // If the toast dispatch suspends, this returns the marker, and the resumption
                // restores state from the fields. Either way the loop moves on to the next item.
                if (BuildersKt.withContext(main, showToastTask, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                continue;
            }
            // If the destination exists with the same type, the item is only collected as a
            // conflict and no file is touched.
            if (FileUtil.exists2(joinPath) && FileUtil.isSameType(mediaFile.getPath(), joinPath)) {
                arrayList.add(mediaFile);
                continue;
            }
            // When opt equals the fixed string, markItem runs and a false result clears the flag.
            // Otherwise renameFile runs and its result is ignored.
            if (Intrinsics.areEqual(str3, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (!FileUtil.markItem(mediaFile, joinPath)) {
                    booleanRef.element = false;
                }
            } else {
                FileUtil.renameFile(mediaFile.getPath(), joinPath);
            }
        }
        // The update runs when the flag stayed true or when there are conflicts. Example: three
        // items with one skipped and no conflicts leave the flag false and the list empty, so
        // nothing is emitted.
        if (booleanRef.element || !arrayList.isEmpty()) {
            MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
            UpdateSelectionTask updateSelectionTask = new UpdateSelectionTask(arrayList, fileListViewModel, str3, null);
            this.L$0 = arrayList;
            this.L$1 = booleanRef;
            this.L$2 = str;
            this.L$3 = str3;
            this.L$4 = fileListViewModel;
            this.L$5 = iterator;
            // label 2 is saved first, so the resumption after the update returns right away.
            this.label = 2;
            if (BuildersKt.withContext(mainDispatcher, updateSelectionTask, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        return Unit.INSTANCE;
    }

}
