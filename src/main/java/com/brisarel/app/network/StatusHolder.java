/*
 * Holds a shared static state code, -1 at first, and getLabel returns an empty string for every
 * value of it.
 */
package com.brisarel.app.network;

public class StatusHolder {
    public static int state = -1;
    
    public static java.lang.String getLabel() {
        int current = state;
        if (current != 0) {
            if (current != 1) {
                return "";
            }
            return "";
        }
        return "";
    }
}
