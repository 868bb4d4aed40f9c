package com.brisarel.app.analytics6;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Interface for listening to analytics events.
 */
public interface AnalyticsEventListener {

    @KeepForSdk
    void onEvent(@NonNull String eventOrigin, @NonNull String eventName, @Nullable Bundle eventParams);

    @KeepForSdk
    void onEventValue(@NonNull String eventOrigin, @NonNull String eventName, @NonNull Object eventValue);
}
