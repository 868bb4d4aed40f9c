/*
 * Builds the shared Coil ImageLoader from the application that Utils.getApp returns. It registers
 * a video frame decoder so video files yield a still image, and PauseInterceptor so each request
 * waits until the pause flag is false. ImageHelper runs it once through a lazy.
 */
package com.brisarel.app.media;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import coil.ComponentRegistry;
import coil.ImageLoader;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import coil.decode.VideoFrameDecoder;
import com.brisarel.app.text.StringDecoder;

public final class ImageLoaderInit extends Lambda<ImageLoader> implements Function0<ImageLoader> {

    public static final ImageLoaderInit instance = new ImageLoaderInit();

    public ImageLoaderInit() {
        super(0);
    }

    @Override
    public final ImageLoader invoke() {
        Application application = Utils.getApp();
        Intrinsics.checkNotNullExpressionValue(application, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ImageLoader.Builder builder = new ImageLoader.Builder(application);
        ComponentRegistry.Builder components = new ComponentRegistry.Builder();
        components.add(new VideoFrameDecoder.Factory());
        components.add(PauseInterceptor.instance);
        return builder.components(components.build()).build();
    }
}
