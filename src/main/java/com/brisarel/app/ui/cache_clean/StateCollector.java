/*
 * Receives each value from the view model's state flow and calls back into the activity through
 * its static bridges. The Loading state produces no fragment change.
 */
package com.brisarel.app.ui.cache_clean;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Shows the fragment that matches each collected state.
 */
public final class StateCollector implements FlowCollector<CacheState> {
  /**
   * Activity whose fragment container is updated for each state.
   */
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

    // Returns at once without suspending, so a fragment transaction finishes before the next value
    // is collected.
    return Unit.INSTANCE;
  }
}
