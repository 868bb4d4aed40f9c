/*
 * Supplies the ViewModelStore for the files view model by resolving the shared owner delegate and
 * asking it for its store. The owner is resolved on the first call, not at construction.
 */
package com.brisarel.app.files;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Lazy ownerDelegate;

    public ViewModelStoreProvider(Lazy ownerDelegate) {
        super(0);
        this.ownerDelegate = ownerDelegate;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.ownerDelegate.getValue()).getViewModelStore();
    }
}
