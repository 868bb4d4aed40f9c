/*
 * Loads a local image or video file into an ImageView through one process-wide Coil ImageLoader.
 * ImageLoaderInit builds that loader lazily on first use, so every load passes through its video
 * frame decoder and its pause interceptor.
 */
package com.brisarel.app.media;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import coil.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import coil.request.ImageRequest;
import com.brisarel.app.text.StringDecoder;
import coil.request.Videos;

import java.io.File;

public final class ImageHelper {

    public static final ImageHelper instance = new ImageHelper();

    public static final Lazy imageLoader = LazyKt.lazy(ImageLoaderInit.instance);

    public final ImageLoader getImageLoader() {
        return (ImageLoader) imageLoader.getValue();
    }

    /**
     * Loads the image file at str into target; resList, when given, serves as
     * placeholder and error image.
     */
    public final void loadImage(ImageView target, String str, float f, @DrawableRes Integer resList) {
        Intrinsics.checkNotNullParameter(target, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        File file = new File(str);
        ImageLoader imageLoader = getImageLoader();
        ImageRequest.Builder target2 = new ImageRequest.Builder(target.getContext()).data(file).target(target);
        // With a resource id, the same drawable shows while loading and on failure; with null,
        // neither is set.
        if (resList != null) {
            int resId = resList.intValue();
            target2.placeholder(resId);
            target2.error(resId);
        }
        // f is the corner radius handed to RoundedCornersTransformation.
        target2.transformations(new coil.transform.RoundedCornersTransformation(f));
        // For video files the frame at 1000 ms is decoded; the second crossfade call sets a 500 ms
        // fade.
        Videos.videoFrameMillis(target2, 1000L).crossfade(true).crossfade(500);
        imageLoader.enqueue(target2.build());
    }
}
