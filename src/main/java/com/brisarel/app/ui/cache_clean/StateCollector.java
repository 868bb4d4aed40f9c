package com.brisarel.app.ui.cache_clean;

import com.brisarel.app.continuation.Continuation;
import com.brisarel.app.flow.FlowCollector;
import com.brisarel.app.internal.Intrinsics;
import com.brisarel.app.kotlin.Unit;

/**
 * Shows the fragment that matches each collected state.
 */
public final class StateCollector implements FlowCollector<CacheState> {
  public final CacheCleanActivity activity;

  public StateCollector(CacheCleanActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object emit(CacheState collected, Continuation<? super Unit> continuation) {
    if (!Intrinsics.areEqual(collected, CacheState.Loading.INSTANCE)) {
      if (Intrinsics.areEqual(collected, CacheState.Empty.INSTANCE)) {
        CacheCleanActivity.dispatchShowEmptyFragment(activity);
      } else if (collected instanceof CacheState.Content) {
        CacheCleanActivity.dispatchShowFragment(activity, ((CacheState.Content) collected).getValue());
      }
    }

    return Unit.INSTANCE;
  }
}
