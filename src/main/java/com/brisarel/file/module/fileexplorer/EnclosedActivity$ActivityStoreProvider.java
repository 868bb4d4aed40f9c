/*
 * Supplies the activity's ViewModelStore on demand. The lazily built FileListViewModel is kept in
 * that store, so it survives configuration changes, and every lookup in the same activity gets the
 * same instance.
 */
package com.brisarel.file.module.fileexplorer;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.brisarel.app.text.StringDecoder;

public final class EnclosedActivity$ActivityStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public EnclosedActivity$ActivityStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        // Read at call time rather than captured in the constructor, because the provider is
        // created while the activity itself is still being constructed.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return viewModelStore;
    }
}
