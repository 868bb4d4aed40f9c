/*
 * Holds the home screen state in a MutableStateFlow and exposes it read-only. The state starts as
 * FeaturesLoaded from the lazily built FeatureProvider. dispatch routes each event:
 * RequestStatsEvent computes storage figures using the host fragment's strings, and ToggleEvent
 * flips a stored boolean preference. Each action replaces the whole state value, so observers see
 * only the latest state.
 */
package com.brisarel.app.files;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;
import com.brisarel.app.feed.AppSection;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.brisarel.app.media2.MediaManager;
import com.brisarel.app.prefs.Preferences;
import com.brisarel.app.storage2.StorageAccessHelper;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.util.DurationFormatter;
import com.brisarel.app.util.PermissionUtils;
import com.brisarel.app.util.StorageInfo;
import com.mageapp.fileexplorer.production.R;

import java.util.Arrays;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class FilesViewModel extends ViewModel {
    /**
     * Must stay declared before state. The state initializer calls getProvider() during
     * construction, so moving this field below it would read it before it is set.
     */
    public final Lazy provider = LazyKt.lazy(ProviderFactory.INSTANCE);
    public final MutableStateFlow<HomeState> state = StateFlowKt.MutableStateFlow(new HomeState.FeaturesLoaded(getProvider().getFeatures()));
    /**
     * A read-only view of state, so outside code cannot set values.
     */
    public final StateFlow<HomeState> uiState = FlowKt.asStateFlow(this.state);

    public final FeatureProvider getProvider() {
        return (FeatureProvider) this.provider.getValue();
    }

    public final StateFlow<HomeState> getState() {
        return this.uiState;
    }

    /**
     * Any other UiEvent is ignored without effect.
     */
    public final void dispatch(UiEvent event) {
        Intrinsics.checkNotNullParameter(event, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (event instanceof UiEvent.RequestStatsEvent) {
            loadStorageStats(((UiEvent.RequestStatsEvent) event).getHost());
        } else if (Intrinsics.areEqual(event, UiEvent.ToggleEvent.INSTANCE)) {
            toggleFeature();
        }
    }

    /**
     * When StorageAccessHelper reports Android 11 or above, only the external-storage-manager
     * check counts. Otherwise the permissions from getStoragePermissions are passed as a copied
     * varargs array.
     */
    public final boolean hasAccess() {
        if (StorageAccessHelper.isAndroid11OrAbove()) {
            return StorageAccessHelper.isExternalStorageManager();
        }
        String[] permissions = StorageAccessHelper.getStoragePermissions();
        return PermissionUtils.hasPermissions(Arrays.copyOf(permissions, permissions.length));
    }

    /**
     * Defaults to true when the preference has never been written.
     */
    public final boolean isFeatureEnabled() {
        return Preferences.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * Reads, inverts, stores, then publishes. For example, a stored true becomes false and emits
     * FeatureToggled(false).
     */
    public final void toggleFeature() {
        boolean enabled = !isFeatureEnabled();
        Preferences.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        this.state.setValue(new HomeState.FeatureToggled(enabled));
    }

    /**
     * The label fills the template with total first, then used. Used is total minus available:
     * total 64000 and available 16000 give used 48000.
     */
    public final void loadStorageStats(FilesManagerFragment host) {
        long totalSize = StorageInfo.getTotalSize();
        long availableSize = StorageInfo.getAvailableSize();
        StringCompanionObject unitValue = StringCompanionObject.INSTANCE;
        String template = host.getString(R.string.hx);
        Intrinsics.checkNotNullExpressionValue(template, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String totalText = DurationFormatter.format(totalSize, 1);
        long usedSize = totalSize - availableSize;
        String usedText = DurationFormatter.format(usedSize, 1);
        String label = String.format(template, Arrays.copyOf(new Object[]{totalText, usedText}, 2));
        Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without storage access, categories is an empty list and MediaManager is not queried.
        List<AppSection> listLoadFirstPage = !hasAccess() ? CollectionsKt.emptyList() : MediaManager.getInstance().loadFirstPage();
        // Share of the storage that is in use, in percent
        float percent = (float) usedSize / totalSize * 100;
        // With the example above, 48000/64000*100 = 75.0, which becomes 75. A total of 0 with used
        // 0 gives NaN, which casts to 0.
        MutableStateFlow<HomeState> mutableStateFlow = this.state;
        Intrinsics.checkNotNullExpressionValue(listLoadFirstPage, StringDecoder.decode(new byte[]{}, new byte[]{}));
        mutableStateFlow.setValue(new HomeState.StorageLoaded(label, (int) percent, listLoadFirstPage, isFeatureEnabled()));
    }

    /**
     * Supplies the FeatureProvider for the provider lazy. Each invoke creates a new one.
     */
    public static final class ProviderFactory extends Lambda<FeatureProvider> implements Function0<FeatureProvider> {
        public static final ProviderFactory INSTANCE = new ProviderFactory();

        public ProviderFactory() {
            super(0);
        }

        @Override
        public final FeatureProvider invoke() {
            return new FeatureProvider();
        }
    }
}
