package com.brisarel.app.security;

import com.tencent.mmkv.MMKV;

public class CheckStore {
    public static boolean readFlag(String key) {
        return store().b(key);
    }

    public static boolean readCheckedFlag(String key) {
        return store().c(key);
    }

    public static void writeFlag(String key, boolean on) {
        store().t(key, on);
    }


    /**
     * Every read and write goes through the store obtained for "_ac".
     */
    public static MMKV store() {
        return MMKV.x("_ac");
    }
}
