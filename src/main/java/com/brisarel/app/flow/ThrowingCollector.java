package com.brisarel.app.flow;

import com.brisarel.app.continuations.Continuation;
import com.brisarel.app.kotlin.Unit;

public final class ThrowingCollector implements FlowCollector<Object> {
    public Throwable error;

    @Override
    public Object emit(Object obj, Continuation<? super Unit> continuation) {
        throw sneakyThrow(this.error);
    }

    // Rethrows the stored error without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
