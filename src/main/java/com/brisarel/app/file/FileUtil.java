/*
 * Static helpers for file operations that keep an external media index in step: deletes, renames
 * and moves go through java.io.File or MediaManager and then report the change to MediaManager.
 * Other helpers build MediaFile entries from disk, read APK details and video duration, produce
 * content URIs and compare paths. Most failures come back as false, null or 0 rather than as
 * exceptions.
 */
package com.brisarel.app.file;

import android.content.ContentUris;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;
import com.brisarel.app.media2.AppInfo;
import com.brisarel.app.media2.MediaFile;
import com.brisarel.app.media2.MediaManager;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.util.NameUtils;

import java.io.File;

public class FileUtil {
 /**
  * Returns false when NameUtils reports the name unavailable in the target directory; otherwise
  * delegates the move to MediaManager and returns true without checking its outcome.
  */
 public static boolean markItem(MediaFile mediaFile, String iconDir) {
        if (!NameUtils.isNameAvailable(mediaFile.getPath(), iconDir))
            return false;
        MediaManager.getInstance().moveItem(mediaFile, iconDir);
        return true;
    }

    /**
     * Returns false for anything that is not a directory, including ordinary files. Children are
     * deleted first because a directory must be empty to delete; the first failure stops the walk
     * and returns false, leaving already deleted children gone.
     */
    public static boolean deleteRecursively(File file) {
        if (!file.isDirectory()) return false;
        File[] files = file.listFiles();
        if (files != null && files.length > 0) {
            for (File child : files) {
                boolean success;
                if (child.isDirectory())
                    success = deleteRecursively(child);
                else
                    success = deleteFile(child);
                if (!success) return false;
            }
        }
        return deleteFile(file);
    }

    /**
     * Removes the index entry only after the disk delete succeeds; a missing file or failed delete
     * returns false and leaves the index untouched.
     */
    public static boolean deleteFile(File file) {
        try {
            if (file.exists() && file.delete()) {
                MediaManager.getInstance().deleteByPath(file.getAbsolutePath());
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public static boolean exists2(String activity) {
        return new File(activity).exists();
    }

    public static AppInfo getApkInfo(String filePath) {
        PackageManager pm = Utils.getApp().getPackageManager();
        // Reads package metadata straight from an archive that need not be installed; null means
        // it could not be parsed.
        PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            // loadIcon reads resources through these paths, so they must point at the archive
            // itself.
            appInfo.sourceDir = filePath;
            appInfo.publicSourceDir = filePath;
            try {
                AppInfo appData = new AppInfo();
                Drawable drawable = appInfo.loadIcon(pm);
                appData.setIcon(drawable);
                // Fills the app-name field with the package name and the package-name field with
                // the version name.
                appData.setAppName(info.packageName);
                appData.setPackageName(info.versionName);
                return appData;
            } catch (OutOfMemoryError e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Returns null for hidden files and for directories whose listing fails. Directories get the
     * selected flag and a status counting visible, existing children, so a folder holding a.txt,
     * b.jpg and .hidden gets 2; files store their length in dateAdded and their FileTypes code.
     */
    public static MediaFile createFileItem(File file) {
        if (file.isHidden()) return null;
        MediaFile mediaFile = new MediaFile();
        final String filePath = file.getAbsolutePath();
        mediaFile.setPath(filePath);
        mediaFile.setSelected(file.isDirectory());
        mediaFile.setDateModified(file.lastModified());
        mediaFile.setDisplayName(file.getName());
        if (file.isDirectory()) {
            File[] list = file.listFiles();
            if (list == null) return null;
            int total = 0;
            for (File value : list) {
                if (value.isHidden() || !value.exists())
                    continue;
                total++;
            }
            mediaFile.setStatus(total);
        } else {
            mediaFile.setDateAdded(file.length());
            mediaFile.setMediaType(FileTypes.getFileType(filePath));
        }
        return mediaFile;
    }

    /**
     * Parses the duration metadata, which MediaMetadataRetriever reports in milliseconds as text;
     * any failure, including a missing value that makes parseInt throw, yields 0.
     */
    public static long getVideoDuration(String filePath) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(filePath);
            String d =
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return Integer.parseInt(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns null for a missing file. Tries a FileProvider URI whose authority is the package
     * name plus a decoded suffix; if that throws, as for a path the provider does not cover, it
     * falls back to a MediaStore content URI built from id, or null when id is null.
     */
    public static Uri getFileUri(String path, Long id) {
        File file = new File(path);
        if (!file.exists()) return null;
        try {
            return FileProvider.getUriForFile(Utils.getApp(), Utils.getApp().getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
        } catch (Exception e) {
            if (id != null)
                return ContentUris.withAppendedId(MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{})), id
                );
            return  null;
        }
    }

    /**
     * Adds a separator only when needed: "/sdcard" and "/sdcard/" both join with "a.txt" to
     * "/sdcard/a.txt".
     */
    public static String joinPath(String basePath, String newName) {
        String sep = File.separator;
        if (basePath.endsWith(sep)) {
            return basePath + newName;
        }
        return basePath + sep + newName;
    }

    /**
     * Updates the media index only after the disk rename succeeds, through copyDirectory for a
     * directory and updatePath for a file. A missing source, failed rename or exception returns
     * false.
     */
    public static boolean renameFile(String oldPath, String newPath) {
        try {
            File file = new File(oldPath);
            if (file.exists() && file.renameTo(new File(newPath))) {
                if (new File(newPath).isDirectory())
                    MediaManager.getInstance().copyDirectory(oldPath, newPath);
                else
                    MediaManager.getInstance().updatePath(oldPath, newPath);
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Compares absolute, not canonical, paths: relative paths resolve against the working
     * directory and "." segments or links are not normalised, so "/a/b" and "/a/./b" compare
     * unequal.
     */
    public static boolean isSamePath(String filePath, String currentPath) {
        if (filePath == null || currentPath == null) return false;
        File file1 = new File(filePath);
        File file2 = new File(currentPath);
        return TextUtils.equals(file1.getAbsolutePath(), file2.getAbsolutePath());
    }

    /**
     * True only when both paths exist and are both directories or both regular files.
     */
    public static boolean isSameType(String filePath, String currentDir) {
        File from = new File(filePath);
        File to = new File(currentDir);
        if (!from.exists() || !to.exists()) return false;
        if (from.isDirectory() && to.isDirectory()) return true;
        return from.isFile() && to.isFile();
    }
}
