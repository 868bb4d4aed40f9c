/*
 * Supplies the activity's ViewModelStore to ViewModelLazy, so LastStepViewModel is kept in that
 * store and each lookup through it gets the same instance.
 */
package com.brisarel.app.res;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.brisarel.app.text.StringDecoder;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        // The store is looked up on each invoke rather than in the constructor, which runs while
        // the activity itself is still being constructed.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return viewModelStore;
    }
}
