package com.brisarel.app.util;

import com.brisarel.app.context.AppContextHolder;
import com.brisarel.app.permission.PermissionChecker;

/** Runtime permissions of the app. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** Whether every one of the permissions is granted. */
    public static boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (!PermissionChecker.hasPermission(AppContextHolder.getContext(), permission)) {
                return false;
            }
        }
        return true;
    }
}
