package com.brisarel.app.category;

import com.brisarel.app.util.ResourceUtils;
import com.mageapp.fileexplorer.production.R;

/**
 * The file categories of the files tab and the category screen. The code is the type that
 * media2.MediaManager queries the media store with.
 */
public enum FileAdapter {
    APK(1, R.string.a),
    DOCUMENT(2, R.string.c1),
    IMAGE(3, R.string.k1),
    VIDEO(4, R.string.kh),
    ZIP(5, R.string.ki),
    DOWNLOAD(6, R.string.co),
    FIRST_CATEGORY(7, R.string.category_first),
    AUDIO(8, R.string.aa),
    SECOND_CATEGORY(9, R.string.category_second);

    public final int code;
    public final int titleRes;

    FileAdapter(int code, int titleRes) {
        this.code = code;
        this.titleRes = titleRes;
    }

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return ResourceUtils.getString(titleRes);
    }
}
