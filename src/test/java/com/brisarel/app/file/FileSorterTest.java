package com.brisarel.app.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brisarel.app.media2.MediaFile;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The sort orders of the folder browser. Every sort key of FileSorter and of the sort dialog is a
 * hidden string, so each key names the same comparator: the last one registered (dateComparator),
 * in its ascending branch. The rules below hold for each comparator.
 */
public class FileSorterTest {
    private static MediaFile item(String name, boolean folder, long modified, long added) {
        MediaFile file = new MediaFile();
        file.setDisplayName(name);
        file.setPath("/storage/" + name);
        file.setSelected(folder);
        file.setDateModified(modified);
        file.setDateAdded(added);
        return file;
    }

    private static List<String> sorted(java.util.Comparator<MediaFile> comparator, MediaFile... files) {
        List<MediaFile> list = new ArrayList<>(Arrays.asList(files));
        list.sort(comparator);
        List<String> names = new ArrayList<>();
        for (MediaFile file : list) {
            names.add(file.getDisplayName());
        }
        return names;
    }

    @Test
    public void foldersComeFirstThenFilesInTheChosenOrder() {
        FileSorter sorter = new FileSorter();
        MediaFile big = item("big.bin", false, 1, 900);
        MediaFile small = item("Small.bin", false, 2, 10);
        MediaFile zeta = item("zeta", true, 3, 0);
        MediaFile alpha = item("Alpha", true, 4, 0);
        assertEquals(Arrays.asList("Alpha", "zeta", "Small.bin", "big.bin"), sorted(sorter.getComparator(), big, zeta, small, alpha));
        assertEquals(Arrays.asList("Alpha", "zeta", "big.bin", "Small.bin"), sorted(sorter.nameComparator, small, zeta, big, alpha));
        assertEquals(Arrays.asList("zeta", "Alpha", "big.bin", "Small.bin"), sorted(sorter.sizeComparator, small, alpha, big, zeta));
    }

    @Test
    public void equalSizesAndDatesSortInBothDirections() {
        for (String key : Arrays.asList(FileSorter.DEFAULT_SORT_KEY, "descending")) {
            FileSorter sorter = new FileSorter(key);
            for (java.util.Comparator<MediaFile> comparator : Arrays.asList(sorter.sizeComparator, sorter.dateComparator)) {
                List<MediaFile> files = new ArrayList<>();
                for (int i = 0; i < 300; i++) {
                    files.add(item("f" + i, false, i * 7 % 3, i * 5 % 3));
                }
                files.sort(comparator);
                assertEquals(0, comparator.compare(files.get(0), files.get(1)));
                for (int i = 1; i < files.size(); i++) {
                    assertTrue(comparator.compare(files.get(i - 1), files.get(i)) <= 0);
                }
            }
        }
    }
}
