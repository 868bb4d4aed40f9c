/*
 * Acts as a read-only property delegate that returns a binding of the given class for a fragment's
 * current view. When that binding is a ViewDataBinding, it first attaches the fragment's view
 * lifecycle owner.
 */
package com.brisarel.app.viewbinding;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class FragmentBindingDelegate<VB extends ViewBinding> implements ReadOnlyProperty<Fragment, VB> {

    public final Class<VB> viewBindingClass;

    public FragmentBindingDelegate(Class<VB> clazz) {
        this.viewBindingClass = clazz;
    }

    @Override
    public VB getValue(Fragment thisRef, KProperty<?> property) {
        try {
            final ViewBinding viewBinding = ViewBindingKt.getBinding(thisRef.requireView(), viewBindingClass);
            if (viewBinding instanceof ViewDataBinding) {
                ((ViewDataBinding) viewBinding).setLifecycleOwner(thisRef.getViewLifecycleOwner());
            }
            // Unchecked cast back to VB; the class given at construction decides what type the
            // binding has.
            return (VB) viewBinding;
        } catch (IllegalStateException e) {
            throw new IllegalStateException("The property of " + property.getName() + " has been destroyed.");
        }
    }
}
