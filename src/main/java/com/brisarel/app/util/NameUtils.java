package com.brisarel.app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Names and plain operations on files given by path. */
public final class NameUtils {
    private NameUtils() {
    }

    /** The part of the file name after its last dot, or "" when it has none. */
    public static String getExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot == -1 ? "" : name.substring(dot + 1);
    }

    /** The last segment of the path. */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        int separator = path.lastIndexOf(File.separatorChar);
        return separator == -1 ? path : path.substring(separator + 1);
    }

    /** Whether a file or folder exists at the path. */
    public static boolean isJunkPath(String path) {
        return path != null && new File(path).exists();
    }

    /** Copies the file or folder at srcPath to destPath; false when any part could not be copied. */
    public static boolean isNameAvailable(String srcPath, String destPath) {
        return copy(new File(srcPath), new File(destPath));
    }

    private static boolean copy(File src, File dest) {
        if (src.isDirectory()) {
            if (!dest.isDirectory() && !dest.mkdirs()) {
                return false;
            }
            File[] children = src.listFiles();
            if (children == null) {
                return false;
            }
            for (File child : children) {
                if (!copy(child, new File(dest, child.getName()))) {
                    return false;
                }
            }
            return true;
        }
        if (!src.isFile()) {
            return false;
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
