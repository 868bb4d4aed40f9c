/*
 * Integer helpers for stepped ranges: a mod that never goes negative, a modular difference built
 * on it, and the last value a progression really reaches.
 */
package com.brisarel.app.support;

public final class ProgressionUtilsKt {
    public static final int differenceModulo(int left, int right, int modulus) {
        return mod(mod(left, modulus) - mod(right, modulus), modulus);
    }

    public static final long differenceModulo(long left, long right, long modulus) {
        return mod(mod(left, modulus) - mod(right, modulus), modulus);
    }

    public static final int getProgressionLastElement(int start, int end, int step) {
        if (step > 0) {
            // With step 3 from 1 to 9: differenceModulo(9, 1, 3) = mod(0 - 1, 3) = 2, so the last
            // element is 9 - 2 = 7.
            return start < end ? end - differenceModulo(end, start, step) : end;
        }
        if (step < 0) {
            // Negative steps mirror this: from 10 down to 2 by -3, differenceModulo(10, 2, 3) =
            // mod(1 - 2, 3) = 2, giving 2 + 2 = 4.
            return start > end ? end + differenceModulo(start, end, -step) : end;
        }
        throw new IllegalArgumentException("Step is zero.");
    }

    public static final long getProgressionLastElement(long start, long end, long step) {
        if (step > 0) {
            return start < end ? end - differenceModulo(end, start, step) : end;
        }
        if (step < 0) {
            return start > end ? end + differenceModulo(start, end, -step) : end;
        }
        throw new IllegalArgumentException("Step is zero.");
    }

    public static final int mod(int value, int modulus) {
        int remainder = value % modulus;
        // Java % keeps the sign of the dividend. For a positive modulus this moves the result into
        // 0..modulus-1, so -7 % 3 = -1 becomes 2.
        return remainder >= 0 ? remainder : remainder + modulus;
    }

    public static final long mod(long value, long modulus) {
        long remainder = value % modulus;
        return remainder >= 0 ? remainder : remainder + modulus;
    }
}
