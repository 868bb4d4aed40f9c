package com.brisarel.app.paths;

import java.io.File;

/** Reads the owning app out of a path in an app's folder of the shared storage. */
public final class PathUtils {
    /** Folders of the shared storage that hold one sub-folder per app, named by its package. */
    private static final String[] APP_FOLDERS = {"Android" + File.separator + "data", "Android" + File.separator + "obb", "Android" + File.separator + "media"};

    private PathUtils() {
    }

    /** Package name of the app whose folder holds [path], or null when it lies in no app's folder. */
    public static final String packageNameFromPath(String path) {
        for (String folder : APP_FOLDERS) {
            String marker = File.separator + folder + File.separator;
            int start = path.indexOf(marker);
            if (start < 0) {
                continue;
            }
            start += marker.length();
            int end = path.indexOf(File.separatorChar, start);
            String packageName = end < 0 ? path.substring(start) : path.substring(start, end);
            return packageName.isEmpty() || end < 0 ? null : packageName;
        }
        return null;
    }
}
