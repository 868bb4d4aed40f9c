/*
 * Draws a filled back-arrow icon tinted with a captured content color, as a Compose lambda that
 * TopBar uses for its back button's content. The Object-typed invoke unboxes the composer and flag
 * arguments and forwards them to the typed invoke, which either skips or emits the icon between
 * optional trace markers.
 */
package com.brisarel.app.appbar;

import androidx.compose.material.IconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import com.brisarel.app.text.StringDecoder;

public final class BackIconContent extends Lambda implements Function2 {
    public final int $$changed;
    public final long $contentColor;

    public BackIconContent(long contentColor, int changed) {
        super(2);
        this.$contentColor = contentColor;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        invoke((Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1343361186, i, -1, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Shifting the captured flags left by 3 moves the content color's change bits from
        // TopBar's third argument slot (mask 896) to Icon's fourth slot, the tint (896 << 3 =
        // 7168). 0x30 marks the null description as static, and default mask 4 leaves the modifier
        // at its default.
        IconKt.Icon_ww6aTOc(
                ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE),
                null,
                null,
                this.$contentColor,
                composer,
                0x30 | ((this.$$changed << 3) & 7168),
                4
        );

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
