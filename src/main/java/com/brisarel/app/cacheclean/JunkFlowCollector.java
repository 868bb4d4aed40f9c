/*
 * Mirrors scan results from the repo's SharedFlow into the view model. Success replaces junkItems
 * with the result's items, Error empties it, and both set dataReady. Loading and all other results
 * leave the view model unchanged.
 */
package com.brisarel.app.cacheclean;

import com.brisarel.app.junkclean.SelectableGroup;
import com.brisarel.app.result.Result;

import java.util.Collection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class JunkFlowCollector implements FlowCollector<Result<SelectableGroup>> {
    public final CacheMgrViewModel viewModel;

    public JunkFlowCollector(CacheMgrViewModel cacheMgrViewModel) {
        this.viewModel = cacheMgrViewModel;
    }

    @Override
    public final Object emit(Result<SelectableGroup> result, Continuation<? super Unit> continuation) {
        if (!(result instanceof Result.Loading)) {
            if (result instanceof Result.Success) {
                // The list is cleared first, so groups from an earlier result do not stay next to
                // the new ones.
                CacheMgrViewModel.junkItemsOf(viewModel).clear();
                CacheMgrViewModel.junkItemsOf(viewModel).addAll((Collection) ((Result.Success) result).getItems());
                viewModel.setDataReady(true);
            } else if (result instanceof Result.Error) {
                CacheMgrViewModel.junkItemsOf(viewModel).clear();
                viewModel.setDataReady(true);
            } else if (!(result instanceof Result.Empty) && !(result instanceof Result.Count)) {
                boolean z = result instanceof Result.Idle;
            }
        }
        return Unit.INSTANCE;
    }
}
