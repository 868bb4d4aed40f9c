/*
 * Builds the activity's view binding on demand. invoke inflates LinearPanelBinding with the
 * activity's own inflater, installs the binding's root as the activity's content view and, for
 * data-binding classes, makes the activity its lifecycle owner. It is meant to be handed to a
 * Kotlin lazy, so calling invoke also changes the activity's visible layout.
 */
package com.brisarel.app.security.ui;

import android.view.LayoutInflater;

import androidx.activity.ComponentActivity;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.brisarel.app.binding.LinearPanelBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.brisarel.app.text.StringDecoder;

public final class BindingInitializer extends Lambda implements Function0 {
    /**
     * The activity whose inflater, content view and lifecycle the binding uses.
     */
    public final ComponentActivity activity;

    public BindingInitializer(ComponentActivity componentActivity) {
        // Zero is the lambda's arity: invoke takes no arguments.
        super(0);
        this.activity = componentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewBinding invoke() {
        try {
            ComponentActivity componentActivity = this.activity;
            LayoutInflater layoutInflater = componentActivity.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ViewBinding binding = LinearPanelBinding.inflate(layoutInflater);
            // Null from inflate is turned into an immediate NullPointerException rather than being
            // returned to the lazy.
            if (binding == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            ComponentActivity componentActivity2 = this.activity;
            // Setting the content view here means the first read of the binding is also the moment
            // the layout appears.
            componentActivity2.setContentView(binding.getRoot());
            // Only data bindings need a lifecycle owner so their observed values update while the
            // activity is active.
            if (binding instanceof ViewDataBinding) {
                ((ViewDataBinding) binding).setLifecycleOwner(componentActivity2);
            }
            return binding;
        } catch (Throwable throwable) {
            // Every failure, checked or not, leaves invoke as the same throwable, unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the reflection exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable object is what propagates; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
