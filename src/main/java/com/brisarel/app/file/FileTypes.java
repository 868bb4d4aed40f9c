/*
 * Maps file extensions to integer type codes through one static table filled when the class loads.
 * registerExtensions stores each extension lowercased, and getFileType lowercases the extension it
 * extracts from a path before looking it up, so lookups ignore case. Several registration groups
 * are empty and add nothing.
 */
package com.brisarel.app.file;

import android.text.TextUtils;

import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.util.NameUtils;

import java.util.HashMap;

public class FileTypes {

    /**
     * Shared and mutable; registering the same extension again overwrites its earlier code.
     */
    public static final HashMap<String, Integer> EXTENSION_TYPES = new HashMap<>();

    static {
        registerExtensions(new String[]{
                StringDecoder.decode(new byte[]{}, new byte[]{})
        }, 1);
        registerExtensions(new String[]{
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),

        }, 8);
        registerExtensions(new String[]{
        }, 4);
        registerExtensions(new String[]{
        }, 3);

        registerExtensions(new String[]{

                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})

        }, 9);
        registerExtensions(new String[]{

        }, 2);
        registerExtensions(new String[]{

        }, 2);
        registerExtensions(new String[]{
        }, 2);
        registerExtensions(new String[]{
                StringDecoder.decode(new byte[]{}, new byte[]{})

        }, 2);
        registerExtensions(new String[]{

                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),

        }, 5);
    }

    /**
     * A null array is ignored; each element is lowercased before insertion, matching the
     * lowercased lookup in getFileType.
     */
    public static void registerExtensions(String[] extensions, int documentType) {
        if (extensions != null) {
            for (String extension : extensions) {
                EXTENSION_TYPES.put(extension.toLowerCase(), documentType);
            }
        }
    }


    /**
     * Returns 9 both when the path has no extension and when the extension is unregistered, so
     * those results look the same as the group registered under 9.
     */
    public static int getFileType(String filePath) {
        String ext = NameUtils.getExtension(filePath);
        if (TextUtils.isEmpty(ext)) return 9;
        Integer type = EXTENSION_TYPES.get(ext.toLowerCase());
        return type == null ? 9 : type;
    }
}
