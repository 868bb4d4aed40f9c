/*
 * Declares a read-only fragment property type for a ViewBinding, along with static accessors for
 * its binding. Every member as shown throws a NullPointerException through throw null instead of
 * returning.
 */
package com.brisarel.app.viewbinding;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class FragmentBindingState<VB extends ViewBinding> implements ReadOnlyProperty<Fragment, VB> {

    public static final ViewBinding getViewBinding(FragmentBindingState state) {
        throw null;
    }

    public static final void setViewBinding(FragmentBindingState state, ViewBinding binding) {
        throw null;
    }

    @Override
    public VB getValue(Fragment thisRef, KProperty<?> property) {
        throw null;
    }
}
