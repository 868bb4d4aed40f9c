/*
 * Draws one Material icon from the drawable R.drawable.dj, with no content description, as a
 * Compose body that takes two arguments. The boxed invoke unwraps the Integer and hands it to the
 * int overload. That overload either skips the group or draws the icon between optional trace
 * markers. Those markers use key 102473086, the same key DialogLambdas uses when it wraps
 * INSTANCE.
 */
package com.brisarel.app.composeui;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.brisarel.app.text.StringDecoder;
import com.mageapp.fileexplorer.production.R;

public final class DialogIconLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    /**
     * Single stateless instance that DialogLambdas wraps in its iconLambda field.
     */
    public static final DialogIconLambda INSTANCE = new DialogIconLambda();

    public DialogIconLambda() {
        super(2);
    }

    @Override
    public Unit invoke(Composer $composer, Integer $changed) {
        invoke($composer, $changed.intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        // Skip check: with $changed = 2, 2 & 11 gives 2, so a composer that reports skipping jumps
        // to the group end; with $changed = 3 the mask gives 3 and the icon is drawn.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(102473086, $changed, -1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R.drawable.dj, $composer, 0), (String)null, null, 0L, $composer, 56, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }
}
