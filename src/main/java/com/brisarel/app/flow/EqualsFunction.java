/*
 * Shared two-argument predicate that compares values with Intrinsics.areEqual; FlowDistinctKt uses
 * it as its default comparator.
 */
package com.brisarel.app.flow;

import com.brisarel.app.functions.Function2;
import com.brisarel.app.internal.Intrinsics;
import com.brisarel.app.internal.Lambda;

public final class EqualsFunction extends Lambda<Boolean> implements Function2<Object, Object, Boolean> {
    public static final EqualsFunction INSTANCE = new EqualsFunction();

    public EqualsFunction() {
        // Arity 2 matches the two-argument invoke.
        super(2);
    }

    @Override
    public final Boolean invoke(Object obj, Object obj2) {
        return Intrinsics.areEqual(obj, obj2);
    }
}
