/*
 * Maps each emitted ViewState onto the activity: Loading plays the animation, Empty routes by the
 * launch intent, and Loaded fills the list with its tile and items. Any other state is ignored.
 * Each emission returns Unit directly, without suspending.
 */
package com.brisarel.app.res;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class StateCollector implements FlowCollector<ViewState> {
    public final LastStepActivity activity;

    public StateCollector(LastStepActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(ViewState state, Continuation<? super Unit> continuation) {
        // Loading and Empty are singletons and are matched by equality; Loaded carries data and is
        // matched by type.
        if (Intrinsics.areEqual(state, ViewState.Loading.INSTANCE)) {
            LastStepActivity.access$onLoadingState(this.activity);
        } else if (Intrinsics.areEqual(state, ViewState.Empty.INSTANCE)) {
            LastStepActivity.access$onRouteState(this.activity);
        } else if (state instanceof ViewState.Loaded) {
            LastStepActivity.access$onItemsState(this.activity, ((ViewState.Loaded) state).getResult(), ((ViewState.Loaded) state).getItems());
        }
        return Unit.INSTANCE;
    }
}
