/*
 * Owns the screen state as a MutableStateFlow, exposed read-only as state. The constructor seeds
 * Loading and then immediately replaces it with computeState(), and a Refresh event repeats that
 * computation. computeState combines storage access, the launch source kept in SavedStateHandle,
 * and a referrer check to decide between Content and Empty.
 */
package com.brisarel.app.ui.cache_clean;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.brisarel.app.analytics2.LaunchUtils;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.referrer.ReferrerTracker;
import com.brisarel.app.storage2.StorageAccessHelper;
import com.brisarel.app.text.StringDecoder;

@StabilityInferred(parameters = 0)
public final class CacheCleanViewModel extends ViewModel {
    public final SavedStateHandle savedStateHandle;
    public final MutableStateFlow<CacheState> mutableState;
    public final StateFlow<CacheState> state;

    public CacheCleanViewModel(SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(savedStateHandle, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.savedStateHandle = savedStateHandle;
        // Loading is the seed value; because it is overwritten before construction ends, a
        // collector normally sees only the computed state.
        this.mutableState = StateFlowKt.MutableStateFlow(CacheState.Loading.INSTANCE);
        this.state = FlowKt.asStateFlow(this.mutableState);
        this.mutableState.setValue(computeState());
    }

    public final void onEvent(CacheEvent event) {
        Intrinsics.checkNotNullParameter(event, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Any event other than Refresh is ignored.
        if (Intrinsics.areEqual(event, CacheEvent.Refresh.INSTANCE)) {
            this.mutableState.setValue(computeState());
        }
    }

    public final StateFlow<CacheState> getState() {
        return this.state;
    }

    /**
     * Storage access wins over every other check. With no access, a source outside the fixed set,
     * or a tracked referrer, gives Empty; a matching, untracked source gives Content(true).
     */
    public final CacheState computeState() {
        if (StorageAccessHelper.hasStorageAccess()) {
            return new CacheState.Content(false);
        }
        if (!hasCleanableFiles() || ReferrerTracker.isTrackedReferrer()) {
            return (CacheState) CacheState.Empty.INSTANCE;
        }
        return new CacheState.Content(true);
    }

    public final boolean hasCleanableFiles() {
        String source = LaunchUtils.parseHandle(this.savedStateHandle).getSource();
        // True only when the launch source equals one of three fixed strings; a null source
        // matches none of them.
        return Intrinsics.areEqual(source, StringDecoder.decode(new byte[]{}, new byte[]{})) || Intrinsics.areEqual(source, StringDecoder.decode(new byte[]{}, new byte[]{})) || Intrinsics.areEqual(source, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
