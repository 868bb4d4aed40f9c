package com.brisarel.app.category;

import com.brisarel.app.storage.ScanState;

import java.util.Locale;

/**
 * Tells which junk group a folder or file inside an app's folder belongs to. The scanner files
 * everything under a matched folder into that group; an unmatched folder is looked into level
 * by level, an unmatched file is left alone.
 */
public final class CategoryMatcher {
    /** Names the platform gives an app's cache folders (Context#getCacheDir, #getCodeCacheDir). */
    private static final String[] CACHE_FOLDERS = {"cache", "code_cache"};
    /** Suffix of temporary files. */
    private static final String TEMP_SUFFIX = ".tmp";

    private CategoryMatcher() {
    }

    /** Group of a folder by its name, or null when the folder is not junk as a whole. */
    public static final ScanState matchName(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String folder : CACHE_FOLDERS) {
            if (folder.equals(lower)) {
                return ScanState.Idle.INSTANCE;
            }
        }
        return null;
    }

    /** Group of a single file by its name, or null when it is not junk. */
    public static final ScanState matchFileName(String name) {
        return name.toLowerCase(Locale.ROOT).endsWith(TEMP_SUFFIX) ? ScanState.Idle.INSTANCE : null;
    }
}
