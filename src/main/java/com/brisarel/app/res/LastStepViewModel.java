package com.brisarel.app.res;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.brisarel.app.analytics2.LaunchUtils;
import com.brisarel.app.analytics2.ProfileRecord;
import com.brisarel.app.menu.ToolMenu;
import com.brisarel.app.util.ResourceUtils;
import com.mageapp.fileexplorer.production.R;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The result screen: first its animation plays (Loading); when it ends (Done) the screen may show
 * an interstitial (Empty); once that is over (Finish) it lists the outcome and the other tools (Loaded).
 */
@StabilityInferred(parameters = 0)
public final class LastStepViewModel extends ViewModel {
    public final SavedStateHandle savedStateHandle;
    public final ToolMenu.MenuTile mainTile;
    public final MutableStateFlow<ViewState> mutableState;
    public final StateFlow<ViewState> state;

    public LastStepViewModel(SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.savedStateHandle = savedStateHandle;
        this.mainTile = buildMainTile();
        this.mutableState = StateFlowKt.MutableStateFlow(ViewState.Loading.INSTANCE);
        this.state = FlowKt.asStateFlow(this.mutableState);
    }

    public final ToolMenu.MenuTile getMainTile() {
        return this.mainTile;
    }

    public final StateFlow<ViewState> getState() {
        return this.state;
    }

    public final void dispatch(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (Intrinsics.areEqual(event, Event.Done.INSTANCE)) {
            this.mutableState.setValue(ViewState.Empty.INSTANCE);
        } else if (Intrinsics.areEqual(event, Event.Finish.INSTANCE)) {
            this.mutableState.setValue(new ViewState.Loaded(this.mainTile, new ToolMenu().buildMenu()));
        }
    }

    /** The outcome that the tool handed over (its text in the launch record), or a plain "done". */
    private ToolMenu.MenuTile buildMainTile() {
        ProfileRecord record = LaunchUtils.parseHandle(this.savedStateHandle);
        String outcome = record != null ? record.bio : null;
        if (outcome == null || outcome.length() == 0) {
            outcome = ResourceUtils.getString(R.string.last_step_done);
        }
        return new ToolMenu.MenuTile(ResourceUtils.getString(R.string.last_step_title), R.drawable.last_step_icon, outcome, "");
    }
}
