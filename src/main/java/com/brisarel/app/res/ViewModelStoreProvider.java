package com.brisarel.app.res;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import com.brisarel.app.functions.Function0;
import com.brisarel.app.internal.Intrinsics;
import com.brisarel.app.internal.Lambda;
import com.brisarel.app.text.StringDecoder;

public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return viewModelStore;
    }
}
