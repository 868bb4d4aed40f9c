/*
 * Calls Throwable.addSuppressed through reflection. The nested ReflectionCache looks up the Method
 * objects once, in its static initializer, which runs on first use, and addSuppressed reads from
 * it. When Throwable has no matching method the field stays null and addSuppressed does nothing.
 * newRandom is a separate factory that returns a new DefaultRandom on each call.
 */
package com.brisarel.app.support;

import com.brisarel.app.collections.ArrayUtils;
import com.brisarel.app.internal.Intrinsics;
import com.brisarel.app.random.DefaultRandom;
import com.brisarel.app.random.Random;

import java.lang.reflect.Method;

public class SuppressedExceptions {

    public static final class ReflectionCache {
        public static final Method addSuppressedMethod;
        public static final Method getSuppressedMethod;
        public static final ReflectionCache INSTANCE = new ReflectionCache();

        static {
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.h(methods, "throwableMethods");
            int length = methods.length;
            Method method = null;
            int i = 0;
            // Linear scan for a public addSuppressed method whose parameter types, passed through
            // ArrayUtils.singleOrNull, equal Throwable.class. Running off the end leaves method
            // null.
            while (true) {
                if (i >= length) {
                    method = null;
                    break;
                }
                Method candidate = methods[i];
                if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                    Class[] parameterTypes = candidate.getParameterTypes();
                    Intrinsics.h(parameterTypes, "it.parameterTypes");
                    if (Intrinsics.areEqual(ArrayUtils.singleOrNull(parameterTypes), Throwable.class)) {
                        method = candidate;
                        break;
                    }
                }
                i++;
            }
            addSuppressedMethod = method;
            Method suppressedGetter = null;
            // getSuppressed is matched by name alone, and the first hit wins.
            for (Method each : methods) {
                if (Intrinsics.areEqual(each.getName(), "getSuppressed")) {
                    suppressedGetter = each;
                    break;
                }
            }
            getSuppressedMethod = suppressedGetter;
        }
    }

    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.i(cause, "cause");
            Intrinsics.i(exception, "exception");
            Method addSuppressedMethod = ReflectionCache.addSuppressedMethod;
            if (addSuppressedMethod != null) {
                // Method.invoke wraps anything addSuppressed throws in an
                // InvocationTargetException, and sneakyThrow passes that wrapper on.
                addSuppressedMethod.invoke(cause, new Object[]{exception});
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public Random newRandom() {
        return new DefaultRandom();
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declared to return RuntimeException only so callers can write throw sneakyThrow(th). The
        // cast to T is erased, so the throwable leaves unchanged and nothing is ever returned.
        throw (T) thrown;
    }
}
