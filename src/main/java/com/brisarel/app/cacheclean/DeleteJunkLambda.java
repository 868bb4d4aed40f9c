/*
 * Deletes the files behind a list of JunkFile groups through the view model's repo; deleteJunk
 * runs it inside coroutineScope. A first pass flattens every group's children, maps each
 * JunkFileItem to its DocumentFile and deletes those whose URI path is non-empty. A second pass
 * deletes each group's own file under the same path rule, so children are handled before the file
 * of the group that contains them. The body has no suspension point and runs to the end in one
 * call; with a null list nothing is deleted.
 */
package com.brisarel.app.cacheclean;

import androidx.documentfile.provider.DocumentFile;

import com.brisarel.app.junkclean.JunkFile;
import com.brisarel.app.junkclean.JunkFileItem;
import com.brisarel.app.text.StringDecoder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.brisarel.app.ui.cache_clean.clean.CacheMgrViewModel$deleteJunk$2", f = "CacheMgrViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteJunkLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // May be null; ExeCleanLambda passes null for a group whose item list is null.
    public final List<JunkFile> $groups;
    public final CacheMgrViewModel this$0$jf;
    // Stays 0 because the body never suspends; any other value reaches the IllegalStateException.
    public int label;

    public DeleteJunkLambda(List<JunkFile> list, CacheMgrViewModel cacheMgrViewModel, Continuation<? super DeleteJunkLambda> d1) {
        super(2, (Continuation) d1);
        this.$groups = list;
        this.this$0$jf = cacheMgrViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> d1) {
        // Builds a fresh instance with the same list and view model, which invoke then runs.
        return (Continuation<Unit>) (Continuation) new DeleteJunkLambda(this.$groups, this.this$0$jf, (Continuation<? super DeleteJunkLambda>) d1);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> d1) {
        return ((DeleteJunkLambda) (Object) create(coroutineScope, d1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(object);
                // Delete the child files that have a non-empty path.
                if (this.$groups != null) {
                    CacheMgrViewModel cacheMgrViewModel = this.this$0$jf;
                    Iterable iterable = this.$groups;
                    Collection collection = new ArrayList();
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        // Flattens all children into one list, e.g. groups with 2 and 1 children
                        // give 3 JunkFileItems in group order.
                        kotlin.collections.CollectionsKt.addAll(collection, (Iterable) ((JunkFile) iterator.next()).getChildren());
                    }
                    Iterable iterable2 = (Iterable) collection;
                    // Pre-sized to the flattened size, because each item yields exactly one
                    // DocumentFile.
                    Collection arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                    Iterator iterator2 = iterable2.iterator();
                    while (iterator2.hasNext()) {
                        arrayList.add(((JunkFileItem) iterator2.next()).getFile());
                    }
                    Iterable iterable3 = (Iterable) arrayList;
                    Collection arrayList2 = new ArrayList();
                    Iterator iterator3 = iterable3.iterator();
                    while (iterator3.hasNext()) {
                        Object next = iterator3.next();
                        CharSequence path = ((DocumentFile) next).getUri().getPath();
                        // Files whose URI has a null or empty path are skipped and not passed to
                        // deleteFile.
                        if (path != null && path.length() != 0) {
                            arrayList2.add(next);
                        }
                    }
                    Iterable iterable4 = (Iterable) arrayList2;
                    Iterator iterator4 = iterable4.iterator();
                    while (iterator4.hasNext()) {
                        // Deletion goes one file at a time through the repo owned by the view
                        // model, in list order.
                        cacheMgrViewModel.getCleaner().deleteFile((DocumentFile) iterator4.next());
                    }
                }
                // Then delete the group files themselves.
                if (this.$groups != null) {
                    CacheMgrViewModel cacheMgrViewModel2 = this.this$0$jf;
                    Iterable iterable5 = this.$groups;
                    Collection arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable5, 10));
                    Iterator iterator5 = iterable5.iterator();
                    while (iterator5.hasNext()) {
                        // Only the group's own file is used here; its children were handled in the
                        // first pass.
                        arrayList3.add(((JunkFile) iterator5.next()).getFile());
                    }
                    Iterable iterable6 = (Iterable) arrayList3;
                    Collection arrayList4 = new ArrayList();
                    Iterator iterator6 = iterable6.iterator();
                    while (iterator6.hasNext()) {
                        Object next2 = iterator6.next();
                        CharSequence path2 = ((DocumentFile) next2).getUri().getPath();
                        if (path2 != null && path2.length() != 0) {
                            arrayList4.add(next2);
                        }
                    }
                    Iterable iterable7 = (Iterable) arrayList4;
                    Iterator iterator7 = iterable7.iterator();
                    while (iterator7.hasNext()) {
                        cacheMgrViewModel2.getCleaner().deleteFile((DocumentFile) iterator7.next());
                    }
                    // Unit is returned only after both passes have run.
                    return Unit.INSTANCE;
                }
                return null;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
