/*
 * Orders MediaFile lists through a map from sort keys to three comparators, chosen by the current
 * key. Every comparator first puts items whose selected flag is set ahead of the rest, then
 * applies its own ordering, picking ascending or descending by comparing the current key with one
 * decoded key. Callers set the key through the constructor or setCurrentKey, then fetch the
 * matching comparator with getComparator.
 */
package com.brisarel.app.file;

import android.text.TextUtils;

import com.brisarel.app.media2.MediaFile;
import com.brisarel.app.text.StringDecoder;

import java.util.Comparator;
import java.util.HashMap;

public class FileSorter {

    public String sortOrder;

    public String getSortOrder() {
        return this.sortOrder;
    }

    public void setSortOrder(String ord) {
        this.sortOrder = ord;
    }

    public static final String DEFAULT_SORT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public final HashMap<String, Comparator<MediaFile>> comparators = new HashMap<>();


    /**
     * Ties on the selected flag fall through to the subclass ordering; otherwise the selected item
     * sorts first whatever the direction. FileUtil.createFileItem sets this flag for directories,
     * so folders precede files.
     */
    public static abstract class BaseComparator implements Comparator<MediaFile> {


        @Override
        public int compare(MediaFile lhs, MediaFile rhs) {
            if (lhs.isSelected() == rhs.isSelected())
                return compareItems(lhs, rhs);
            else
                return lhs.isSelected() ? -1 : 1;
        }

        public abstract int compareItems(MediaFile lhs, MediaFile rhs);

    }

    /**
     * Orders by display name ignoring case; swapping the operands reverses the order for any key
     * other than the one tested.
     */
    public final BaseComparator nameComparator = new BaseComparator() {

        @Override
        public int compareItems(MediaFile o1, MediaFile o2) {
            if (TextUtils.equals(currentKey, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return o1.getDisplayName().compareToIgnoreCase(o2.getDisplayName());
            } else {
                return o2.getDisplayName().compareToIgnoreCase(o1.getDisplayName());
            }
        }
    };

    /**
     * Compares the getDateModified values, ascending for the tested key and reversed otherwise.
     */
    public final BaseComparator sizeComparator = new BaseComparator() {

        @Override
        public int compareItems(MediaFile o1, MediaFile o2) {
            if (TextUtils.equals(currentKey, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return Long.compare(o1.getDateModified(), o2.getDateModified());
            } else {
                return Long.compare(o2.getDateModified(), o1.getDateModified());
            }
        }
    };

    /**
     * Compares getDateAdded values, which FileUtil.createFileItem fills with the file length.
     * Because BaseComparator already separates mixed pairs, the selected-flag branch here is
     * reached only when both items have it set, and such pairs sort by name ascending regardless
     * of key.
     */
    public final BaseComparator dateComparator = new BaseComparator() {

        @Override
        public int compareItems(MediaFile o1, MediaFile o2) {
            if (o1.isSelected() || o2.isSelected())
                return o1.getDisplayName().compareToIgnoreCase(o2.getDisplayName());

            if (TextUtils.equals(currentKey, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return Long.compare(o1.getDateAdded(), o2.getDateAdded());
            } else {
                return Long.compare(o2.getDateAdded(), o1.getDateAdded());
            }
        }
    };

    /**
     * Selects both the comparator in the map and, inside each comparator, the direction;
     * comparators already handed out read this field at compare time, so changing it changes their
     * order too.
     */
    public String currentKey;

    /**
     * Returns null when the current key has no entry in the map.
     */
    public Comparator<MediaFile> getComparator() {
        return comparators.get(currentKey);
    }

    public void setCurrentKey(String currentKey) {
        this.currentKey = currentKey;
    }

    public FileSorter() {
        this(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Registers two keys per comparator so each ordering is reachable under either key; a later
     * put with an equal key replaces the earlier entry.
     */
    public FileSorter(String sort) {
        currentKey = sort;
        comparators.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nameComparator);
        comparators.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nameComparator);

        comparators.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sizeComparator);
        comparators.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sizeComparator);

        comparators.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dateComparator);
        comparators.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dateComparator);
    }

}
