package com.brisarel.app.media;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.brisarel.app.coil.ComponentRegistry;
import com.brisarel.app.coil.ImageLoader;
import com.brisarel.app.functions.Function0;
import com.brisarel.app.internal.Intrinsics;
import com.brisarel.app.internal.Lambda;
import com.brisarel.app.k1.s;
import com.brisarel.app.strings.StringDecoder;

public final class ImageLoaderInit extends Lambda<ImageLoader> implements Function0<ImageLoader> {

    public static final ImageLoaderInit instance = new ImageLoaderInit();

    public ImageLoaderInit() {
        super(0);
    }

    @Override
    public final ImageLoader invoke() {
        Application application = Utils.getApp();
        Intrinsics.h(application, StringDecoder.a(new byte[]{}, new byte[]{}));
        ImageLoader.Builder builder = new ImageLoader.Builder(application);
        ComponentRegistry.Builder components = new ComponentRegistry.Builder();
        components.a(new s.b());
        components.c(PauseInterceptor.instance);
        return builder.c(components.f()).b();
    }
}
