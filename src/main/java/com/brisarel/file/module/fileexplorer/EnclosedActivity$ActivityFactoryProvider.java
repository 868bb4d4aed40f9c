/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument function. The
 * view-model holder built in the EnclosedActivity constructor calls it only when FileListViewModel
 * is first requested, not when the holder is created.
 */
package com.brisarel.file.module.fileexplorer;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.brisarel.app.text.StringDecoder;

public final class EnclosedActivity$ActivityFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    /**
     * The activity whose factory is returned. It is held for the provider's whole lifetime.
     */
    public final ComponentActivity activity;

    public EnclosedActivity$ActivityFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Fails fast with a null-check exception if the platform returns null, instead of passing
        // null on to the view-model holder.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return defaultViewModelProviderFactory;
    }
}
