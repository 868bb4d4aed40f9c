/*
 * Turns byte counts into localized size strings with Android's Formatter, wrapped by
 * BidiFormatter.unicodeWrap so they display in the right direction inside right-to-left text.
 */
package com.brisarel.app.utils;

import android.content.Context;
import android.text.format.Formatter;

import androidx.core.text.BidiFormatter;

import com.brisarel.app.text.StringDecoder;

import java.util.regex.Pattern;

public class FileSizes {
    public static final Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);

    public static String formatFileSize(Context context, long sizeBytes) {
        return BidiFormatter.getInstance().unicodeWrap(Formatter.formatFileSize(context, sizeBytes));
    }

    public static String formatShortFileSize(Context context, long sizeBytes) {
        // The short form shows fewer digits than formatFileSize.
        return BidiFormatter.getInstance().unicodeWrap(Formatter.formatShortFileSize(context, sizeBytes));
    }
}
