/*
 * Draws the e4 drawable as an icon tinted opaque black. ComposableLambdas wraps this as
 * iconLambda. The untyped invoke unboxes the composer and the flags and forwards them to the typed
 * invoke.
 */
package com.brisarel.app.compose;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.brisarel.app.text.StringDecoder;

public final class IconContent extends Lambda implements Function2 {
	public static final IconContent instance = new IconContent();

	public IconContent() {
		super(2);
	}

	@Override
	public Object invoke(Object composer, Object changed) {
		invoke((Composer) composer, ((Number) changed).intValue());
		return Unit.INSTANCE;
	}

	@Composable
	@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
	public final void invoke(Composer composer, int i) {
		// Skips only when i & 11 equals 2 and the composer allows skipping; for example, i = 0
		// always draws.
		if ((i & 11) != 2 || !composer.getSkipping()) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1368881840, i, -1, StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			// The content description is null and the tint is 0xFF000000, opaque black.
			IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(com.mageapp.fileexplorer.production.R.drawable.e4, composer, 0), null, null, ColorKt.Color(0xFF000000L), composer, 3128, 4);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
				return;
			}
			return;
		}
		composer.skipToGroupEnd();
	}
}
