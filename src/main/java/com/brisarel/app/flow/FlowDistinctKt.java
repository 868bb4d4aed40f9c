/*
 * Builds distinct-until-changed wrappers from shared key and comparison functions, so wrapping a
 * flow again can be detected and skipped.
 */
package com.brisarel.app.flow;

import com.brisarel.app.functions.Function1;
import com.brisarel.app.functions.Function2;

public final class FlowDistinctKt {
    public static final Function1<Object, Object> IDENTITY_KEY = IdentityFunction.INSTANCE;
    public static final Function2<Object, Object, Boolean> EQUALITY = EqualsFunction.INSTANCE;

    public static final <T> FusableFlow<T> distinctUntilChanged(FusableFlow<? extends T> fusableFlow) {
        // A StateFlow is returned as it is, with no wrapper.
        if (fusableFlow instanceof StateFlow) {
            return (FusableFlow<T>) fusableFlow;
        }
        return distinctUntilChangedBy(fusableFlow, IDENTITY_KEY, EQUALITY);
    }

    public static final <T> FusableFlow<T> distinctUntilChangedBy(FusableFlow<? extends T> fusableFlow, Function1<? super T, ? extends Object> function1, Function2<Object, Object, Boolean> function2) {
        // Compares the selector and comparator by reference: a DistinctFlow built with these same
        // two instances is returned unchanged instead of nesting another.
        if ((fusableFlow instanceof DistinctFlow) && ((DistinctFlow) fusableFlow).keySelector == function1 && ((DistinctFlow) fusableFlow).comparator == function2) {
            return (FusableFlow<T>) fusableFlow;
        }
        return new DistinctFlow(fusableFlow, function1, function2);
    }
}
