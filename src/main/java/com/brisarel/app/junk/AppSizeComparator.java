package com.brisarel.app.junk;

import com.brisarel.app.comparison.Comparisons;
import com.brisarel.app.storage.FileEntry;

import java.util.Comparator;

public final class AppSizeComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return Comparisons.compareValues(((FileEntry) second).getSize(), ((FileEntry) first).getSize());
    }
}
