/*
 * Maps file extensions and numeric type identifiers to integer file-type codes. At class load, the
 * static block fills two shared maps: extensionTypes from extension arrays via registerExtensions,
 * and typeCodes with fixed identifier-to-code pairs. resolveTypeCode reads both maps, trying the
 * identifier first, then the path's extension, then the raw name. matchesAnyExtension separately
 * checks a media file's extension against a caller-supplied list.
 */
package com.brisarel.app.storage3;

import android.os.Environment;

import androidx.annotation.NonNull;

import com.brisarel.app.media2.MediaFile;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.util.NameUtils;

import java.util.HashMap;

/**
 * @className: FileTypeRegistry
 * @description: 记录了系统的文件存储路径，以及通过文件后缀名判断文件类型的功能
 **/
public class FileTypeRegistry
{
    /** 系统文件存储的路径 **/
    public static final String storageRoot = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 记录文件后缀名与文件类型对应关系的集合 **/
    public static final HashMap<String, Integer> extensionTypes = new HashMap<>();

    /** 已明确定义的类型标识符与文件类型的对应关系 **/
    public static final HashMap<Integer, Integer> typeCodes = new HashMap<>();

    public static final String videoExtensions[] = {};
    public static final String audioExtensions[] = {};
    public static final String imageExtensions[] = {};
    public static final String textExtensions[] = {};
    public static final String apkExtensions[] = {};
    public static final String executableExtensions[] = {};
    public static final String compressedExtensions[] = {};
    public static final String archiveExtensions[] = {};
    public static final String fontExtensions[] = {};
    public static final String ebookExtensions[] = {};
    public static final String spreadsheetExtensions[] = {};
    public static final String documentExtensions[] = {};
    static {
        // A later registration of the same lowercased extension replaces the earlier code, because
        // HashMap.put overwrites existing keys.
        registerExtensions(documentExtensions, 2);
        registerExtensions(archiveExtensions, 5);
        registerExtensions(new String[]{StringDecoder.decode(new byte[]{}, new byte[]{})}, 1);

        // These identifiers bypass extension lookup entirely; for example, identifier 3 resolves
        // to code 4 whatever the path is.
        typeCodes.put(1, 3);
        typeCodes.put(3, 4);
        typeCodes.put(2, 8);
    }

    /**
     * @methodName: registerExtensions
     * @description: 传入文件类型的后缀名集合，然后将其与具体的文件类型相关联，并注册到集合中
     * @param extensions 文件其对应的文件后缀名的集合
     * @param code 文件类型
     * @return: void
     **/
    public static void registerExtensions(String[] extensions, int code) {
        // A null array is skipped silently, but a null element would throw inside toLowerCase.
        if (extensions != null) {
            for (String extension : extensions) {
                // Keys are stored lowercased, so lookups must lowercase their key too, as
                // resolveTypeCode does for the path extension.
                extensionTypes.put(extension.toLowerCase(), code);
            }
        }
    }

    /**
     * @methodName: matchesAnyExtension
     * @description: 获取文件的后缀名，然后比对其是否属于传入的后缀名集合中
     * @param media 需要判断文件类型的 MediaFile
     * @param extensions 待比对的后缀名集合
     * @return: boolean
     **/
    public static boolean matchesAnyExtension(MediaFile media, @NonNull String... extensions) {
        String ext = NameUtils.getExtension(media.getPath());
        for (String extension : extensions) {
            // The comparison ignores case, so MP4 matches mp4, and the first match returns at
            // once.
            if (ext.equalsIgnoreCase(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @methodName: resolveTypeCode
     * @description: 依据类型标识符、文件路径的后缀名或名称确定其具体的类型
     * @param name 直接在后缀名集合中查找的名称
     * @param path 文件路径
     * @param type 文件类型标识符，若已明确定义则直接返回
     * @return: int 文件类型
     **/
    public static int resolveTypeCode(String name, String path, int type) {
        // An identifier found here takes priority over any extension: type 2 returns 8 even when
        // the path's extension is registered.
        Integer code = typeCodes.get(type);
        if (code != null) {
            return code.intValue();
        } else {
            Integer extension = extensionTypes.get(NameUtils.getExtension(path).toLowerCase());
            if (extension != null) return extension.intValue();

            // The name is looked up exactly as given, without lowercasing, so it only matches a
            // lowercase key; with no match the default code 9 is returned.
            Integer fallbackCode = extensionTypes.get(name);
            return (fallbackCode != null) ? fallbackCode.intValue() : 9;
        }
    }
}
