/*
 * Opens a media file in another app through an intent, but only for categories that have a viewer;
 * other categories are ignored.
 */
package com.brisarel.app.file;

import android.content.Context;
import android.content.Intent;

import com.brisarel.app.media2.MediaFile;
import com.brisarel.app.text.StringDecoder;

import java.util.Arrays;
import java.util.List;

public class FileIntents {
    /**
     * This is a fixed-size list backed by an array, so add or remove calls on it throw
     * UnsupportedOperationException.
     */
    public static final List<String> TYPES = Arrays.asList(new String[]{});

    public static void launchViewer(Context context, MediaFile mediaFile) {
        try {
            Intent action = new Intent();
            action.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            action.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
            action.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // This flag is needed because the Context may not be an Activity, and starting an
            // activity from another kind of context without it fails.
            action.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // setDataAndType sets both at once, because setData and setType each clear the other.
            action.setDataAndType(FileUtil.getFileUri(mediaFile.getPath(), mediaFile.getId()), mediaFile.getMimeType());
            // Any failure, such as no app being able to handle the intent, is swallowed and the
            // caller gets no signal.
            context.startActivity(action);
        } catch (Exception e) {
        }
    }

    public static void openFile(Context context, MediaFile mediaFile) {
        // Categories 2 to 5, 8 and 9 open the viewer; 6, 7 and any other value do nothing.
        switch (mediaFile.getCategory()) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 8:
            case 9:
                launchViewer(context, mediaFile);
                return;
            case 6:
            case 7:
            default:
                return;
        }
    }
}
