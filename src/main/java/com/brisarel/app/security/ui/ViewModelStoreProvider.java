package com.brisarel.app.security.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import com.brisarel.app.functions.Function0;
import com.brisarel.app.internal.Intrinsics;
import com.brisarel.app.internal.Lambda;
import com.brisarel.app.text.StringDecoder;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override // com.brisarel.app.functions.Function0
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return viewModelStore;
    }
}
