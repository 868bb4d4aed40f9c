/*
 * Holds one layout resource id, assigned in the static initializer at class load.
 */
package com.brisarel.cn;

public final class R$layout {
    public static final int layoutMain;

    static {
        layoutMain = 2131493026;
    }
}
