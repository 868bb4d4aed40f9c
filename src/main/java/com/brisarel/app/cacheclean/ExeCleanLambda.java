/*
 * Runs the clean step that exeClean launches on the IO dispatcher. From the node list it keeps
 * SelectableGroup nodes whose selection state is not UNCHECKED. For each such group it collects
 * the checked JunkFile children and awaits deleteJunk on them, one group at a time. Before each
 * await it stores the iterator and view model in fields, so that after a suspension it can resume
 * at label 1 and go on with the next group. cleanFinished is set only once the loop has handled
 * every group.
 */
package com.brisarel.app.cacheclean;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.brisarel.app.junkclean.ArrowState;
import com.brisarel.app.junkclean.JunkFile;
import com.brisarel.app.junkclean.SelectableGroup;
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

@DebugMetadata(c = "com.brisarel.app.ui.cache_clean.clean.CacheMgrViewModel$exeClean$1", f = "CacheMgrViewModel.kt", l = 208, m = "invokeSuspend")
public final class ExeCleanLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final List<BaseNode> $items;
    public final CacheMgrViewModel this$0$jf;
    /**
     * current and groupIterator carry the loop state across a suspension and are read only when
     * label is 1.
     */
    public Object current;
    public Object groupIterator;
    public int label;

    public ExeCleanLambda(List<? extends BaseNode> list, CacheMgrViewModel cacheMgrViewModel, Continuation<? super ExeCleanLambda> d1) {
        super(2, (Continuation) d1);
        this.$items = (List<BaseNode>) list;
        this.this$0$jf = cacheMgrViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> d1) {
        return (Continuation<Unit>) (Continuation) new ExeCleanLambda((List<? extends BaseNode>) this.$items, this.this$0$jf, (Continuation<? super ExeCleanLambda>) d1);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> d1) {
        return ((ExeCleanLambda) (Object) create(coroutineScope, d1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Iterator it;
        CacheMgrViewModel cacheMgrViewModel;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(object);
                Iterable iterable = (Iterable) this.$items;
                Collection arrayList = new ArrayList();
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (next instanceof SelectableGroup) {
                        arrayList.add(next);
                    }
                }
                Iterable iterable2 = (Iterable) arrayList;
                Collection arrayList2 = new ArrayList();
                Iterator iterator2 = iterable2.iterator();
                while (iterator2.hasNext()) {
                    Object next2 = iterator2.next();
                    // Any state other than UNCHECKED lets the group through to the delete loop.
                    if (!(((SelectableGroup) next2).getSelectionState() == ArrowState.UNCHECKED)) {
                        arrayList2.add(next2);
                    }
                }
                cacheMgrViewModel = this.this$0$jf;
                it = arrayList2.iterator();
                break;
            case 1:
                // Resume with the iterator saved before the suspension.
                it = (Iterator) this.groupIterator;
                cacheMgrViewModel = (CacheMgrViewModel) this.current;
                // If deleteJunk failed, this rethrows before the loop continues, so cleanFinished
                // stays false.
                ResultKt.throwOnFailure(object);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        while (it.hasNext()) {
            List<BaseNode> items = ((SelectableGroup) it.next()).getItems();
            List arrayList5;
            // A group with a null item list passes null to deleteJunk, which then deletes nothing
            // for it.
            if (items != null) {
                Iterable iterable4 = (Iterable) items;
                Collection arrayList3 = new ArrayList();
                Iterator iterator3 = iterable4.iterator();
                while (iterator3.hasNext()) {
                    Object next3 = iterator3.next();
                    // Only JunkFile children are kept, and of those only the checked ones: items
                    // [checked a, unchecked b, another node type] give [a].
                    if (next3 instanceof JunkFile) {
                        arrayList3.add(next3);
                    }
                }
                Iterable iterable5 = (Iterable) arrayList3;
                Collection arrayList4 = new ArrayList();
                Iterator iterator4 = iterable5.iterator();
                while (iterator4.hasNext()) {
                    Object next4 = iterator4.next();
                    if (((JunkFile) next4).isChecked()) {
                        arrayList4.add(next4);
                    }
                }
                arrayList5 = (List) arrayList4;
            } else {
                arrayList5 = null;
            }
            // The state has to be saved before the call, because a suspension returns from this
            // method and the resume re-enters at case 1 with only these fields to go on.
            this.current = cacheMgrViewModel;
            this.groupIterator = it;
            this.label = 1;
            // When deleteJunk finishes without suspending, the loop goes straight on to the next
            // group.
            if (CacheMgrViewModel.deleteJunkFor(cacheMgrViewModel, arrayList5, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        // Sets the flag on the view model that launched this block, which is the same object as
        // the one held in current.
        this.this$0$jf.setCleanFinished(true);
        return Unit.INSTANCE;
    }
}
