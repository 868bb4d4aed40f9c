/*
 * Holds ten int slots plus a bitmask recording which slots have been assigned. Getters for slots
 * 1, 4, 5 and 7 return the stored value only when its bit is set, and otherwise a fixed default
 * or, for slot 5, the caller's. merge copies just the assigned slots of another instance over this
 * one.
 */
package com.brisarel.app.settings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IndexedSettings {
    public static final Companion companion = new Companion(null);
    // Bit i marks values[i] as set.
    public int presentFlags;
    /**
     * Unset slots hold zero, so get alone cannot tell an unset slot from one set to zero; check
     * isSet first.
     */
    public final int[] values = new int[10];

    public final int get(int i) {
        return values[i];
    }

    public final int getTableSize() {
        // Mask 2 is bit 1, testing slot 1; unset gives -1.
        if ((presentFlags & 2) != 0) {
            return values[1];
        }
        return -1;
    }

    public final int getWindowSize() {
        // 0x80 is bit 7, testing slot 7.
        if ((presentFlags & 0x80) != 0) {
            return values[7];
        }
        return 65535;
    }

    public final int getStreamLimit() {
        // 0x10 is bit 4, testing slot 4.
        if ((presentFlags & 0x10) != 0) {
            return values[4];
        }
        return Integer.MAX_VALUE;
    }

    public final int getFrameSize(int i) {
        // 0x20 is bit 5, testing slot 5.
        if ((presentFlags & 0x20) != 0) {
            return values[5];
        }
        return i;
    }

    public final boolean isSet(int i) {
        // Java masks the shift count to five bits, so i = 32 tests bit 0, like i = 0.
        return ((1 << i) & this.presentFlags) != 0;
    }

    public final void merge(IndexedSettings indexedSettings) {
        Intrinsics.checkNotNullParameter(indexedSettings, "other");
        // Slots unset in other keep their current value; for example, if other has only slot 4 =
        // 100 set, only slot 4 changes here.
        for (int i = 0; i < 10; i++) {
            if (indexedSettings.isSet(i)) {
                set(i, indexedSettings.get(i));
            }
        }
    }

    public final IndexedSettings set(int i, int i2) {
        // Indexes outside 0 to 9 are silently ignored, and this is returned either way for
        // chaining.
        if (i >= 0) {
            int[] iArr = this.values;
            if (i < iArr.length) {
                this.presentFlags = (1 << i) | this.presentFlags;
                iArr[i] = i2;
            }
        }
        return this;
    }

    public final int size() {
        // Counts assigned slots; setting the same slot twice still counts once.
        return Integer.bitCount(this.presentFlags);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
