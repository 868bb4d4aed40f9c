/*
 * Contract for a source that reports a name and an enabled flag for a context; fetch may return
 * null.
 */
package com.brisarel.app.provider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Provider {
    @Nullable
    Info fetch(@NonNull Context context);

    boolean isSupported(Context context);

    class Info {
        public String name;
        public boolean enabled;
    }
}
