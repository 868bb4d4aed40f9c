// Stand-in for me.weishu.reflection.Reflection (FreeReflection; not served). unseal lifts the platform's hidden-API
// restrictions on a device; here nothing needs lifting, so it reports success (0) as the library does.
package me.weishu.reflection;

import android.content.Context;

public final class Reflection {
    private Reflection() {
    }

    public static int unseal(Context context) {
        return 0;
    }
}
