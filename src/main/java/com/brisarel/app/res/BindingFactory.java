/*
 * Builds the screen's view binding on demand: invoke inflates a ProgressListBinding with the
 * activity's own LayoutInflater and makes its root the activity's content view. For data-binding
 * variants it also ties the binding to the activity's lifecycle. LastStepActivity wraps this in a
 * lazy value, so the layout is inflated and installed once, on the first read of the binding.
 */
package com.brisarel.app.res;

import android.view.LayoutInflater;

import androidx.activity.ComponentActivity;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.brisarel.app.binding.ProgressListBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.brisarel.app.text.StringDecoder;

public final class BindingFactory extends Lambda implements Function0 {
    /**
     * Activity that supplies the inflater, receives the content view and serves as lifecycle
     * owner.
     */
    public final ComponentActivity activity;

    public BindingFactory(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewBinding invoke() {
        try {
            LayoutInflater layoutInflater = this.activity.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The binding's static factory method.
            Object result = ProgressListBinding.inflate(layoutInflater);
            // A null result from inflate becomes an exception instead of being returned as a
            // missing binding.
            if (result == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            ViewBinding binding = (ProgressListBinding) result;
            ComponentActivity owner = this.activity;
            // Setting the content view here means that whatever first reads the binding also
            // decides when this layout appears.
            owner.setContentView(binding.getRoot());
            if (binding instanceof ViewDataBinding) {
                ((ViewDataBinding) binding).setLifecycleOwner(owner);
            }
            return binding;
        } catch (Throwable thrown) {
            // Any failure, checked or not, reaches the caller of invoke as it was thrown. The
            // RuntimeException return type is never produced, because sneakyThrow always throws.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from reflection without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
