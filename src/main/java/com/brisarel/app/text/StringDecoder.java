package com.brisarel.app.text;

import java.nio.charset.StandardCharsets;

/**
 * The app's hidden strings. Their data is empty and no key is applied: each one reads as the
 * text of its data as it stands.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
