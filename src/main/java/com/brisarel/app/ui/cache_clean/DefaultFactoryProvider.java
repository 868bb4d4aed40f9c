/*
 * Supplies ViewModelLazy with the activity's default ViewModelProvider.Factory, so
 * CacheCleanViewModel can receive its SavedStateHandle.
 */
package com.brisarel.app.ui.cache_clean;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.brisarel.app.text.StringDecoder;

public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity $this_viewModels;

    public DefaultFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return defaultViewModelProviderFactory;
    }
}
