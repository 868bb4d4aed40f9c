package com.brisarel.app.media;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.brisarel.app.coil.ImageLoader;
import com.brisarel.app.internal.Intrinsics;
import com.brisarel.app.kotlin.Lazy;
import com.brisarel.app.kotlin.LazyKt;
import com.brisarel.app.request.ImageRequest;
import com.brisarel.app.strings.StringDecoder;
import com.brisarel.app.t1.q;

import java.io.File;

public final class ImageHelper {

    public static final ImageHelper instance = new ImageHelper();

    public static final Lazy imageLoader = LazyKt.b(ImageLoaderInit.instance);

    public final ImageLoader getImageLoader() {
        return (ImageLoader) imageLoader.getValue();
    }

    /**
     * Loads the image file at str into target; resList, when given, serves as
     * placeholder and error image.
     */
    public final void loadImage(ImageView target, String str, float f, @DrawableRes Integer resList) {
        Intrinsics.i(target, StringDecoder.a(new byte[]{}, new byte[]{}));
        Intrinsics.i(str, StringDecoder.a(new byte[]{}, new byte[]{}));
        File file = new File(str);
        ImageLoader imageLoader = getImageLoader();
        ImageRequest.Builder target2 = new ImageRequest.Builder(target.getContext()).d(file).o(target);
        if (resList != null) {
            int resId = resList.intValue();
            target2.g(resId);
            target2.f(resId);
        }
        target2.r(new com.brisarel.app.w1.a(f));
        q.c(target2, 1000L).c(true).b(500);
        imageLoader.a(target2.a());
    }
}
