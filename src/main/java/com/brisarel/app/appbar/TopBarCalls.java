package com.brisarel.app.appbar;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Calls the compiled composable TopBarKt.TopBar with its default colours in the caller's composer,
 * as a Kotlin call of TopBar(title, onBackClick = ...) compiles to.
 */
public final class TopBarCalls {
    /** $default bits of TopBarKt.TopBar: containerColor and contentColor take their defaults. */
    private static final int DEFAULT_COLORS = 2 | 4;

    private TopBarCalls() {
    }

    public static void topBar(String title, Function0<Unit> onBackClick, Composer composer) {
        TopBarKt.TopBar(title, 0L, 0L, onBackClick, composer, 0, DEFAULT_COLORS);
    }
}
