package com.brisarel.app.res;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.brisarel.app.functions.Function0;
import com.brisarel.app.internal.Intrinsics;
import com.brisarel.app.internal.Lambda;
import com.brisarel.app.text.StringDecoder;

public final class DefaultFactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return defaultViewModelProviderFactory;
    }
}
