/*
 * Turns the output of the shared JunkScanner into a stream of Result values for the UI. The
 * constructor launches a coroutine on an IO scope that collects the scanner's state flow through a
 * ScanEmitter, which writes loading, progress, success, error or finished values into state;
 * stateFlow is the read-only view of it. On a found event, buildGroups turns raw storage groups
 * into SelectableGroup trees of JunkFile and JunkFileItem nodes. Scans are started and reset
 * through the scanner singleton, so every repo instance observes the same scan.
 */
package com.brisarel.app.junkclean;

import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.documentfile.provider.DocumentFile;

import com.blankj.utilcode.util.LogUtils;
import kotlin.collections.CollectionsKt;
import com.brisarel.app.context.AppContextHolder;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import com.brisarel.app.junk.JunkScanner;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.result.Result;
import com.brisarel.app.storage.Category;
import com.brisarel.app.storage.Chunk;
import com.brisarel.app.storage.FileEntry;
import com.brisarel.app.storage.Group;
import com.brisarel.app.text.StringDecoder;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.NoWhenBranchMatchedException;

@StabilityInferred(parameters = 0)
public final class JunkCleanRepo
{
    public final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * A plain Job on the IO dispatcher. Once cancel() ends it, the repo receives no further scan
     * events, because the scope is never recreated.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO()));
    /**
     * Starts as idle and holds that value until the first scan event replaces it.
     */
    public final MutableStateFlow<Result<SelectableGroup>> state = StateFlowKt.MutableStateFlow(Result.Companion.idle());
    public final StateFlow<Result<SelectableGroup>> stateFlow = FlowKt.asStateFlow(state);

    /**
     * Observation begins as soon as the repo is built. A state flow replays its current value to a
     * new collector, so whatever the scanner already holds is delivered at once.
     */
    public JunkCleanRepo()
    {
        startObserving();
    }

    // Accessors used by ScanEmitter
    public static final MutableStateFlow getState(JunkCleanRepo repo)
    {
        return repo.state;
    }

    public static final List toGroups(JunkCleanRepo repo, List list)
    {
        return repo.buildGroups(list);
    }

   /**
    * Only resets the shared scanner. Any change to state here comes from the events the scanner
    * emits afterwards.
    */
   public final void refresh()
   {
       JunkScanner.INSTANCE.reset();
   }

    /**
     * Maps each of the six storage categories to its singleton. Any other value throws
     * NoWhenBranchMatchedException, which buildGroups catches, and the whole result becomes an
     * empty list.
     */
    public final JunkCategory toCategory(Category category)
    {
        if (Intrinsics.areEqual(category, Category.Images.INSTANCE)) {
            return JunkCategory.FirstCategory.INSTANCE;
        } else if (Intrinsics.areEqual(category, Category.Videos.INSTANCE)) {
            return JunkCategory.SecondCategory.INSTANCE;
        } else if (Intrinsics.areEqual(category, Category.Audio.INSTANCE)) {
            return JunkCategory.ThirdCategory.INSTANCE;
        } else if (Intrinsics.areEqual(category, Category.Documents.INSTANCE)) {
            return JunkCategory.FourthCategory.INSTANCE;
        } else if (Intrinsics.areEqual(category, Category.Apks.INSTANCE)) {
            return JunkCategory.FifthCategory.INSTANCE;
        } else if (Intrinsics.areEqual(category, Category.Others.INSTANCE)) {
            return JunkCategory.SixthCategory.INSTANCE;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public final void deleteFile(DocumentFile file) {
        Intrinsics.checkNotNullParameter(file, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The media rescan below runs whatever delete() returned.
        file.delete();
        MediaScannerConnection.scanFile(AppContextHolder.get(), new String[]{file.getUri().getPath()}, null, (path, uri) -> onScanCompleted(path, uri));
    }

    public final void startObserving()
    {
        // A hand-written suspend state machine. Label 0 is the first entry, and label 1 is the
        // resume after collect has suspended.
        @DebugMetadata(c = "com.brisarel.app.ui.cache_clean.clean.repos.JunkCleanRepo$observerJunScan$1", f = "JunkCleanRepo.kt", l = 42, m = "invokeSuspend")
        final class ObserveJunkScan extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object>
        {
            public int label;

            public ObserveJunkScan(Continuation<? super ObserveJunkScan> completion)
            {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion)
            {
                return (Continuation<Unit>) (Continuation) new ObserveJunkScan((Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion)
            {
                return ((ObserveJunkScan) (Object) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result)
            {
                Object state = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (label) {
                    case 0 -> {
                        ResultKt.throwOnFailure(result);

                        // Failures while collecting, including those thrown by ScanEmitter, are
                        // posted as an error and end the observation. Nothing subscribes again
                        // afterwards.
                        try {
                            MutableStateFlow state2 = JunkScanner.INSTANCE.getState();
                            ScanEmitter scanEmitter = new ScanEmitter(JunkCleanRepo.this);
                            // Set before collect so that a resumed coroutine re-enters
                            // invokeSuspend at case 1.
                            label = 1;
                            if ((state2.collect(scanEmitter, this)) == state)
                                return state;
                        } catch (Exception e) {
                            e.printStackTrace();
                            ((JunkCleanRepo.this).state).setValue(Result.Companion.error(e));
                            return Unit.INSTANCE;
                        }
                    }
                    case 1 -> {
                        try {
                            // On resume, the result carries any exception raised while suspended,
                            // such as the cancellation from cancel(). Rethrowing it here lets the
                            // catch post it as an error.
                            ResultKt.throwOnFailure(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ((JunkCleanRepo.this).state).setValue(Result.Companion.error(e));
                            return Unit.INSTANCE;
                        }
                    }
                    default -> throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // collect() never completes normally
                Exception error;
                try {
                    // Reaching this point means collect returned, and that outcome is published as
                    // an error value.
                    throw new KotlinNothingValueException();
                } catch (Exception e) {
                    error = e;
                }
                error.printStackTrace();
                ((JunkCleanRepo.this).state).setValue(Result.Companion.error(error));
                return Unit.INSTANCE;
            }
        }
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveJunkScan(null));
    }

    /**
     * Builds a three-level tree: one SelectableGroup per non-empty group, one JunkFile per entry
     * and one JunkFileItem per chunk, each child holding a reference to its parent. For example, a
     * group whose entries have 2 and 0 chunks gives one group with two files, the first holding
     * two items and the second none.
     */
    public final List<SelectableGroup> buildGroups(List<Group> list)
    {
        try {
            List<Group> source = list;
            List data = new ArrayList();
            Iterator iter = source.iterator();
            while (iter.hasNext()) {
                Object element = iter.next();
                // Groups with no entries are dropped, so a scan where every group is empty becomes
                // an empty list.
                if ((
                        !((Group) element).getChildren().isEmpty()))
                    data.add(element);
            }

            source = data;
            data = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
            Iterator transform = source.iterator();
            while (transform.hasNext()) {
                Group groupEntry = (Group) transform.next();
                // The items list starts empty and is filled after the files are built, because
                // each JunkFile needs this group reference first.
                SelectableGroup selectable = new SelectableGroup(toCategory(groupEntry.getKind()), groupEntry.getTotalSize(), new ArrayList());
                Iterable chunkSource = groupEntry.getChildren();
                Iterable entrySource = chunkSource;
                Collection junkFiles = new ArrayList(CollectionsKt.collectionSizeOrDefault(chunkSource, 10));
                int position = 0;
                Iterator chunkIterator = entrySource.iterator();
                while (chunkIterator.hasNext()) {
                    Object element = chunkIterator.next();
                    int index = position;
                    index++;
                    // Guards against int wraparound. Past Integer.MAX_VALUE entries, position
                    // turns negative and this throws, which the outer catch turns into an empty
                    // list.
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }

                    FileEntry entry = (FileEntry) element;
                    // Mask 96 is 32 | 64, so the node always ends up checked with a null header.
                    // The last flag is true only for the final entry: entries at positions 0, 1
                    // and 2 give true only at 2.
                    JunkFile parent = new JunkFile(entry.getName(), entry.getFile(),selectable, entry.getSize(), entry.getPath(), false, null, new ArrayList(),position == CollectionsKt.getLastIndex(groupEntry.getChildren()), 96,null);
                    Iterable entryChunks = entry.getChunks();
                    Iterable chunkIterable = entryChunks;
                    Collection fileItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(entryChunks, 10));
                    Iterator entryChunkIterator = chunkIterable.iterator();
                    while (entryChunkIterator.hasNext()) {
                        Chunk chunk = (Chunk) entryChunkIterator.next();
                        fileItems.add((Object) new JunkFileItem(chunk.getFile(), chunk.getSize(), false, parent, 4,null));
                    }

                    // Resets the library's expand state, which is separate from the final expanded
                    // field set in the constructor.
                    parent.setExpanded(false);
                    parent.getChildren().addAll(fileItems);
                    junkFiles.add(parent);
                    position = index;
                }

                selectable.setExpanded(false);
                List<BaseNode> items = selectable.getItems();
                // If getItems is null, the files built for this group are dropped, but the group
                // itself is still added.
                if (items != null) {
                    items.addAll(junkFiles);
                }
                data.add(selectable);
            }

            return data;
        } catch (Exception ee) {
            ee.printStackTrace();
            LogUtils.eTag(StringDecoder.decode(new byte[]{}, new byte[]{}), ee);
            return CollectionsKt.emptyList();
        }
    }

    public final StateFlow<Result<SelectableGroup>> getStateFlow()
    {
        return stateFlow;
    }

    public final void resetScan()
    {
        // prepare must run before scanJunk. The events that result reach state only through the
        // running observer.
        JunkScanner.INSTANCE.prepare();
        JunkScanner.INSTANCE.scanJunk();
    }

    public final void cancel()
    {
        // Cancellation surfaces inside collect as an exception, which the observer's catch then
        // posts as an error value.
        CoroutineScopeKt.cancel(scope, null);
    }

    public static final void onScanCompleted(String path, Uri uri)
    { }
}
