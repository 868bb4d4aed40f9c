/*
 * Puts larger FileEntry sizes first by comparing the second entry's size against the first's;
 * entries of 1 and 4 sort as 4, 1.
 */
package com.brisarel.app.junk;

import kotlin.comparisons.ComparisonsKt;
import com.brisarel.app.storage.FileEntry;

import java.util.Comparator;

public final class CacheSizeComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((FileEntry) second).getSize(), ((FileEntry) first).getSize());
    }
}
