package com.brisarel.app.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brisarel.app.paths.PathUtils;
import com.brisarel.app.storage.ScanState;

import org.junit.Test;

/** Which parts of an app's folder the scan takes for junk, and which app a found file belongs to. */
public class CategoryMatcherTest {
    @Test
    public void cacheFoldersAndTempFilesAreJunkOtherNamesAreNot() {
        assertEquals(ScanState.Idle.INSTANCE, CategoryMatcher.matchName("cache"));
        assertEquals(ScanState.Idle.INSTANCE, CategoryMatcher.matchName("Code_Cache"));
        assertNull(CategoryMatcher.matchName("files"));
        assertEquals(ScanState.Idle.INSTANCE, CategoryMatcher.matchFileName("download.TMP"));
        assertNull(CategoryMatcher.matchFileName("photo.jpg"));
    }

    @Test
    public void packageNameComesFromTheAppFolderOfThePath() {
        assertEquals("com.example.game", PathUtils.packageNameFromPath("/storage/emulated/0/Android/data/com.example.game/files/a.apk"));
        assertEquals("com.example.maps", PathUtils.packageNameFromPath("/storage/emulated/0/Android/obb/com.example.maps/main.obb"));
        assertNull(PathUtils.packageNameFromPath("/storage/emulated/0/Download/a.apk"));
    }
}
