package com.brisarel.app.sync;

import android.os.Handler;
import android.os.Looper;

import com.brisarel.app.ob.a;
import com.brisarel.app.pb.o;

public final class MainHandlerProvider extends o<Handler> implements a<Handler> {
    public static final MainHandlerProvider INSTANCE = new MainHandlerProvider();

    public MainHandlerProvider() {
        super(0);
    }

    @Override
    public Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
