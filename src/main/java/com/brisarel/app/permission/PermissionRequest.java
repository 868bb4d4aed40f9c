package com.brisarel.app.permission;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One request for runtime permissions: collects the permissions, then asks the system through the
 * activity's result registry and reports which were granted.
 */
public final class PermissionRequest {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final ComponentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    /** What became of a request: all granted or not, then the granted and the denied permissions. */
    public interface Callback {
        void onResult(boolean allGranted, List<String> granted, List<String> denied);
    }

    PermissionRequest(ComponentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequest permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public PermissionRequest permissions(String... names) {
        return permission(names);
    }

    public PermissionRequest request(String... names) {
        return permission(names);
    }

    public void request(Callback callback) {
        onResult(callback);
    }

    /** Asks for the permissions not yet granted; reports at once when none is missing. */
    public void onResult(Callback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionChecker.hasPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onResult(true, new ArrayList<>(permissions), new ArrayList<>());
            return;
        }
        // As the system does, a permission the app does not declare is denied without asking.
        missing.retainAll(declaredPermissions());
        if (missing.isEmpty()) {
            report(Collections.emptyMap(), callback);
            return;
        }
        String key = "permission_request_" + NEXT_KEY.incrementAndGet();
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    report(result, callback);
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    private List<String> declaredPermissions() {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions == null ? Collections.emptyList() : Arrays.asList(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            return Collections.emptyList();
        }
    }

    private void report(Map<String, Boolean> result, Callback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            Boolean answer = result.get(permission);
            if (answer != null ? answer : PermissionChecker.hasPermission(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        callback.onResult(denied.isEmpty(), granted, denied);
    }
}
