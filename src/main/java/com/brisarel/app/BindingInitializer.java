/*
 * Lazily builds the activity's view binding: when invoked it inflates PagerNavBinding with the
 * activity's layout inflater, makes the binding's root the content view, and returns the binding.
 * MainActivity passes an instance to kotlin's lazy, so invoke runs on the first getBinding call
 * and that same binding is returned on every later call.
 */
package com.brisarel.app;

import android.view.LayoutInflater;

import androidx.activity.ComponentActivity;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.brisarel.app.binding.PagerNavBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.brisarel.app.text.StringDecoder;

/**
 * Extends kotlin's Lambda with arity 0 so it can be handed to LazyKt.lazy as a no-argument
 * function.
 */
public final class BindingInitializer extends Lambda implements Function0 {
    public final androidx.activity.ComponentActivity activity;
    
    public BindingInitializer(androidx.activity.ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
    
    @java.lang.Override()
    public final ViewBinding invoke() {
        try {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            // Fails fast with a NullPointerException if the activity gives back no inflater,
            // before any inflation is attempted.
            Intrinsics.checkNotNullExpressionValue(layoutInflater,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            byte[] encodedName = {};
            // The binding is created through its static inflate method, looked up by name
            Object inflated = PagerNavBinding.inflate(layoutInflater);
            if (inflated == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            ViewBinding binding = (PagerNavBinding) inflated;
            ComponentActivity owner = activity;
            // Replaces whatever content view the activity already has with the inflated root, so
            // this must run after the activity's window exists, as it does from
            // MainActivity.onCreate.
            owner.setContentView(binding.getRoot());
            // Only data-binding subclasses need a lifecycle owner, so that their observed values
            // update while the activity is active; a plain view binding skips this.
            if (binding instanceof ViewDataBinding) {
                ((ViewDataBinding) binding).setLifecycleOwner(owner);
            }
            return binding;
        } catch (Throwable throwable) {
            // Every failure, checked or not, is rethrown unchanged rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Because of generic erasure the cast to T does nothing at run time, so any Throwable, checked
     * ones included, is thrown without a throws clause; the RuntimeException return type only lets
     * callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
