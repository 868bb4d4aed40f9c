package com.brisarel.app.junk;

import static org.junit.Assert.assertEquals;


import androidx.documentfile.provider.DocumentFile;

import com.brisarel.app.storage.Category;
import com.brisarel.app.storage.FileEntry;
import com.brisarel.app.storage.Group;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The scan lists each group's entries largest first, and a group's total follows what it takes in. */
@RunWith(RobolectricTestRunner.class)
public class SizeComparatorsTest {
    private final Group group = new Group(Category.Apks.INSTANCE, 0L, new ArrayList<FileEntry>());

    private FileEntry entry(String name, long size) {
        return new FileEntry(name, DocumentFile.fromFile(new File("/sdcard/" + name)), group, new ArrayList<>(), size, name);
    }

    private List<String> sortedNames(Comparator comparator) {
        List<FileEntry> entries = new ArrayList<>();
        entries.add(entry("small", 10L));
        entries.add(entry("large", 300L));
        entries.add(entry("middle", 20L));
        entries.sort(comparator);
        List<String> names = new ArrayList<>();
        for (FileEntry entry : entries) {
            names.add(entry.getName());
        }
        return names;
    }

    @Test
    public void everyGroupComparatorSortsLargestFirst() {
        List<String> expected = List.of("large", "middle", "small");
        assertEquals(expected, sortedNames(new ApkSizeComparator()));
        assertEquals(expected, sortedNames(new AppSizeComparator()));
        assertEquals(expected, sortedNames(new CacheSizeComparator()));
    }

    @Test
    public void groupTotalCountsApksAndEntriesWithChunksOnly() {
        group.addChild(entry("apk", 40L), true);
        group.addChild(entry("empty-folder", 99L), false);
        List<FileEntry> more = new ArrayList<>();
        more.add(entry("other", 5L));
        group.addChildren(more, 5L);

        assertEquals(2, group.getChildren().size());
        assertEquals(45L, group.getTotalSize());
    }
}
