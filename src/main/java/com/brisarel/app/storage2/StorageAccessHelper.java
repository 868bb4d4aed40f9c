package com.brisarel.app.storage2;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.Settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import com.brisarel.app.context.AppContextHolder;
import com.brisarel.app.util.PermissionUtils;

/** Access to the shared storage: all-files access on Android 11+, runtime permissions before. */
public final class StorageAccessHelper {
    /** The app-data folder of the shared storage, as a document of the external storage provider. */
    private static final String DATA_DOCUMENT_ID = "primary:Android/data";

    private StorageAccessHelper() {
    }

    public static boolean isAndroid11OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isAndroid13OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public static String[] getStoragePermissions() {
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /** All-files access on Android 11+; before that, the storage permissions. */
    public static boolean isExternalStorageManager() {
        if (isAndroid11OrAbove()) {
            return Environment.isExternalStorageManager();
        }
        return PermissionUtils.hasPermissions(getStoragePermissions());
    }

    /**
     * Whether the app can read all it cleans: the storage, and on Android 11 and 12 also the
     * app-data folder, which needs a document-tree grant there.
     */
    public static boolean hasStorageAccess() {
        if (!isExternalStorageManager()) {
            return false;
        }
        if (!isAndroid11OrAbove() || isAndroid13OrAbove()) {
            return true;
        }
        for (UriPermission permission : AppContextHolder.getContext().getContentResolver().getPersistedUriPermissions()) {
            if (permission.isReadPermission() && permission.getUri().equals(dataTreeUri())) {
                return true;
            }
        }
        return false;
    }

    /** Opens the system page where the user gives this app all-files access. */
    public static void openAppStorageSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.fromParts("package", activity.getPackageName(), null));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
        }
        activity.startActivity(intent);
    }

    /** Asks the user to pick (and so grant) the app-data folder. */
    public static void launchDataTreePicker(ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI,
                DocumentsContract.buildDocumentUri(DocumentsContract.EXTERNAL_STORAGE_PROVIDER_AUTHORITY, DATA_DOCUMENT_ID));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        launcher.launch(intent);
    }

    /** Keeps the grant of the folder the user picked after launchDataTreePicker. */
    public static void onManageStorageResult(Activity activity, ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        activity.getContentResolver().takePersistableUriPermission(data.getData(),
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    private static Uri dataTreeUri() {
        return DocumentsContract.buildTreeDocumentUri(DocumentsContract.EXTERNAL_STORAGE_PROVIDER_AUTHORITY, DATA_DOCUMENT_ID);
    }
}
