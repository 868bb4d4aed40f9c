/*
 * Chooses the picture shown for a file. A static table maps lower-case extensions to icon
 * resources. loadIcon shows that icon first and then asks a ThumbnailLoader for a real thumbnail
 * for some file categories. The table is filled once, when the class loads, and is shared by all
 * instances, while each instance owns its own loader.
 */
package com.brisarel.app.file;

import android.widget.ImageView;

import com.brisarel.app.media2.MediaFile;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.util.NameUtils;
import com.brisarel.file.R;

import java.util.HashMap;

public class RecordConfig {
    // Icon resource per lower-case file extension
    public static final HashMap<String, Integer> ICONS = new HashMap<>();

    /**
     * The loader's Handler binds to the looper of the thread that constructs it, so RecordConfig
     * must be created on a thread with a Looper.
     */
    public final ThumbnailLoader thumbnailLoader = new ThumbnailLoader();

    static {
        // A later registration of the same extension overwrites an earlier one, and a group with
        // an empty array adds nothing.
        register(new String[]{StringDecoder.decode(new byte[]{}, new byte[]{})}, R.mipmap.a);
        register(new String[]{StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})}, R.mipmap.d);
        register(new String[0], R.mipmap.e);
        register(new String[0], R.mipmap.g);
        register(new String[]{StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})}, R.mipmap.i);
        register(new String[0], R.mipmap.k);
        register(new String[0], R.mipmap.h);
        register(new String[0], R.mipmap.b);
        register(new String[]{StringDecoder.decode(new byte[]{}, new byte[]{})}, R.mipmap.f);
        register(new String[]{StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})}, R.mipmap.l);
    }

    public static void register(String[] extensions, int iconRes) {
        if (extensions != null) {
            for (String extension : extensions) {
                // Keys are lower-cased, so "ABC" and "abc" land in the same entry.
                ICONS.put(extension.toLowerCase(), Integer.valueOf(iconRes));
            }
        }
    }

    public static int getIconRes(String extension) {
        // The lookup is lower-cased as well, so a mixed-case extension matches; a null extension
        // would throw NullPointerException.
        Integer num = ICONS.get(extension.toLowerCase());
        // An unregistered extension falls back to R.mipmap.j.
        return num == null ? R.mipmap.j : num.intValue();
    }

    // Shows the type icon first; images, videos and APKs then get a thumbnail loaded in the background
    public void loadIcon(MediaFile mediaFile, ImageView imageView) {
        long mediaId = mediaFile.getId();
        String path = mediaFile.getPath();
        imageView.setImageResource(getIconRes(NameUtils.getExtension(path)));
        // Drops any earlier pending request for this view first, so a reused view cannot later
        // receive the thumbnail of a file it no longer shows, even when the new file's category
        // gets no thumbnail.
        this.thumbnailLoader.cancelRequest(imageView);
        int category = mediaFile.getCategory();
        switch (mediaFile.getCategory()) {
            case 1:
            case 3:
            case 4:
                // true means a cached thumbnail was applied, or loading already finished with
                // nothing to show; false means the request was queued and the loader may set the
                // image later.
                if (this.thumbnailLoader.submitRequest(imageView, path, mediaId, category)) {
                    return;
                }
                imageView.setImageResource(getIconRes(NameUtils.getExtension(path)));
                return;
            default:
                return;
        }
    }
}
