package com.brisarel.app.ads;

import com.brisarel.app.functions.Function0;
import com.brisarel.app.internal.Lambda;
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
