/*
 * Chooses the ViewModelProvider.Factory for the files view model. It uses the store owner's
 * default factory when the owner offers one, and otherwise the fragment's own default factory.
 */
package com.brisarel.app.files;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;
    public final Lazy ownerDelegate;

    public FactoryProvider(Fragment fragment, Lazy ownerDelegate) {
        super(0);
        this.fragment = fragment;
        this.ownerDelegate = ownerDelegate;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerDelegate.getValue();
        // An owner that is not a HasDefaultViewModelProviderFactory gives null here and goes
        // straight to the fragment fallback.
        HasDefaultViewModelProviderFactory it = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory;
        if (it != null) {
            factory = it.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }

        // Reached when the owner has no default factory or returns null from it. In
        // FilesManagerFragment the owner is the fragment itself, so both paths yield the same
        // fragment's factory.
        factory = this.fragment.getDefaultViewModelProviderFactory();
        return factory;
    }
}
