/*
 * A zero-argument Kotlin lambda that AdSdk's lazy value calls to build a new AdjustTracker; the
 * Lazy keeps the single result it returns.
 */
package com.brisarel.app.ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.brisarel.app.tracking.AdjustTracker;

public final class AdServiceFactory extends Lambda<AdjustTracker> implements Function0<AdjustTracker> {
    public static final AdServiceFactory INSTANCE = new AdServiceFactory();

    public AdServiceFactory() {
        super(0);
    }

    @Override
    public final AdjustTracker invoke() {
        return new AdjustTracker();
    }
}
