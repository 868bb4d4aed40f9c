/*
 * Returns a DefaultProvider only when FeatureFlags is enabled and null otherwise, so callers must
 * handle a missing provider.
 */
package com.brisarel.app.provider;

import android.content.Context;

import com.brisarel.app.features.FeatureFlags;
import com.brisarel.app.providers.DefaultProvider;

public final class ProviderFactory {

    public static Provider create(Context context) {
        if (FeatureFlags.isEnabled()) {
            return new DefaultProvider();
        }
        return null;
    }

}
