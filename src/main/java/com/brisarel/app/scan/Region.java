/*
 * Client regions; PrefsUtil stores them as 0, 1 and 2 in declaration order.
 */
package com.brisarel.app.scan;

public enum Region {
    INTL,
    CHN,
    BAIDU
}
