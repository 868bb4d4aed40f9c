/*
 * Checks file-storage access and routes the result to one of two Kotlin callbacks. From Android 11
 * it requires all-files access and, when that is missing, opens system settings shortly after
 * reporting denial; older versions check the runtime permissions in STORAGE_PERMISSIONS through
 * PermissionUtils. openStorageSettings picks between two settings screens depending on which one
 * resolves.
 */
package com.brisarel.app.file;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.util.PermissionUtils;

public final class StoragePermissions {

    /**
     * Runs the delayed settings launch on the main thread whatever thread made the request.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public static final String[] STORAGE_PERMISSIONS = {};

    /**
     * Callbacks run synchronously on the calling thread; only the settings launch is deferred.
     */
    public static final void requestStoragePermission(final Context activity, final Function0<Unit> deny, final Function0<Unit> pass) {
        // Each check throws for a null argument, naming a decoded parameter.
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(deny, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(pass, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                deny.invoke();
                // deny runs first; the settings screen opens 800 ms later, and what the user does
                // there is not reported to either callback.
                MAIN_HANDLER.postDelayed(() -> openStorageSettings(activity), 800L);
            } else {
                pass.invoke();
            }
        } else {
            if (!PermissionUtils.hasPermissions(STORAGE_PERMISSIONS)) {
                deny.invoke();
            } else {
                pass.invoke();
            }
        }
    }

    public static final void openStorageSettings(Context activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Targets this app through a URI built from a decoded prefix and the package name.
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppUtils.getAppPackageName()));
        // If no activity handles that intent, falls back to a second intent with another decoded
        // action and no data, started without a further check.
        if (Utils.getApp().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
            intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        activity.startActivity(intent);
    }
}
