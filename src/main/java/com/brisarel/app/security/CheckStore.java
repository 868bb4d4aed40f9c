/*
 * Wraps the MMKV store with ID "_ac" for boolean flags: readFlag reports only whether a key
 * exists, while readCheckedFlag returns its stored value.
 */
package com.brisarel.app.security;

import com.tencent.mmkv.MMKV;

public class CheckStore {
    public static boolean readFlag(String key) {
        return store().containsKey(key);
    }

    public static boolean readCheckedFlag(String key) {
        return store().decodeBool(key);
    }

    public static void writeFlag(String key, boolean on) {
        store().encode(key, on);
    }


    public static MMKV store() {
        return MMKV.mmkvWithID("_ac");
    }
}
