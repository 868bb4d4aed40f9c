/*
 * Sorted map that rejects repeat keys: put on an existing key throws RuntimeException with
 * messageFormat applied to the key, so "dup %s" and 7 give "dup 7".
 */
package com.brisarel.app.keymap;

import java.util.TreeMap;

public class FormattedKeyMap<K, V> extends TreeMap<K, V> {
    public String messageFormat;

    public FormattedKeyMap(String messageFormat) {
        this.messageFormat = messageFormat;
    }

    @Override
    public V put(K key, V value) {
        if (containsKey(key)) {
            throw new RuntimeException(String.format(messageFormat, key));
        }

        return super.put(key, value);
    }
}
