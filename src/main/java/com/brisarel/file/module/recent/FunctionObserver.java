/*
 * Wraps a one-argument function as a LiveData Observer and forwards each changed value to it.
 */
package com.brisarel.file.module.recent;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;
import com.brisarel.app.text.StringDecoder;

public final class FunctionObserver implements Observer<Object>, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hashing go through the wrapped function, so two wrappers around the same
        // function count as the same observer. Anything that is not both an Observer and a
        // FunctionAdapter is unequal.
        if (obj instanceof Observer) {
            if ((obj instanceof FunctionAdapter)) {
                return Intrinsics.areEqual(getFunctionDelegate(),
                        ((FunctionAdapter) obj).getFunctionDelegate());
            }
        }
        return false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        // The function's return value is discarded; the handler in AdjacentActivity returns Unit.
        this.function.invoke(obj);
    }
}
