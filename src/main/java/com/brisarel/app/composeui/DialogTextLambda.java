/*
 * Shows a Material Text with the string resource R.string.hv, looked up through the current
 * composer, and leaves every styling argument at its default. The boxed invoke unwraps the Integer
 * and calls the int overload. That overload skips the body when the change flags allow it;
 * otherwise it emits the text between trace markers that fire only while tracing runs.
 */
package com.brisarel.app.composeui;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.brisarel.app.text.StringDecoder;
import com.mageapp.fileexplorer.production.R;

public final class DialogTextLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    /**
     * Single instance that DialogLambdas wraps under key 1359991260, the same key passed to
     * traceEventStart below.
     */
    public static final DialogTextLambda INSTANCE = new DialogTextLambda();

    public DialogTextLambda() {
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
        // Example: $changed = 0 gives 0 & 11 = 0, which is not 2, so the text is composed even if
        // the composer could skip.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1359991260, $changed, -1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.hv, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }
}
