package com.brisarel.app.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/** Checks runtime permissions and starts requests for them. */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** A request whose system dialog is shown over the activity. */
    public static PermissionRequest with(ComponentActivity activity) {
        return new PermissionRequest(activity);
    }

    public static PermissionRequest get(ComponentActivity activity) {
        return with(activity);
    }

    /** A request whose system dialog is shown over the fragment's activity. */
    public static PermissionRequest from(Fragment fragment) {
        return new PermissionRequest(fragment.requireActivity());
    }
}
