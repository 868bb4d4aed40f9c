/*
 * Holds four view resource ids as static final ints, each assigned once in the static initializer
 * when the class loads.
 */
package com.brisarel.cn;

public final class R$id {
    public static final int viewIdA;
    public static final int viewIdB;
    public static final int viewIdC;
    public static final int viewIdD;

    static {
        viewIdA = 2131296665;
        viewIdB = 2131296676;
        viewIdC = 2131296678;
        viewIdD = 2131296835;
    }
}
