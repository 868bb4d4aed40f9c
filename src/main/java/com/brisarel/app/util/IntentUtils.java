package com.brisarel.app.util;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.brisarel.app.context.AppContextHolder;

/** Intent checks. */
public final class IntentUtils {
    private IntentUtils() {
    }

    /** Whether some activity on the device answers [intent]. */
    public static final boolean isResolvable(Intent intent) {
        PackageManager packageManager = AppContextHolder.get().getPackageManager();
        return intent.resolveActivity(packageManager) != null;
    }
}
