/*
 * Shared one-argument function that returns its input unchanged; FlowDistinctKt uses it as its
 * default key selector.
 */
package com.brisarel.app.flow;

import com.brisarel.app.functions.Function1;
import com.brisarel.app.internal.Lambda;

public final class IdentityFunction extends Lambda<Object> implements Function1<Object, Object> {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    public IdentityFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
