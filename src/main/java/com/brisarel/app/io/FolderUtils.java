package com.brisarel.app.io;

import java.io.File;

/** Folders on the storage. */
public final class FolderUtils {
    private FolderUtils() {
    }

    /** Creates the folder and any missing parents; true when it exists as a folder afterwards. */
    public static boolean createFolder(String path) {
        File folder = new File(path);
        return folder.mkdirs() || folder.isDirectory();
    }
}
