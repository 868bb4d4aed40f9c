/*
 * Shows the app name as medium-weight text in the r2 color resource; ComposableLambdas wraps this
 * as titleLambda. The untyped invoke unboxes the composer and the change flags and passes them to
 * the typed invoke, which either emits the text or skips its group.
 */
package com.brisarel.app.compose;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.brisarel.app.text.StringDecoder;

public final class AppNameContent extends Lambda implements Function2 {
	/**
	 * Single shared instance, passed to ComposableLambdas.
	 */
	public static final AppNameContent instance = new AppNameContent();

	public AppNameContent() {
		// Arity 2 matches the two arguments: composer and change flags.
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
		// The body is skipped only when i & 11 equals 2 and the composer allows skipping. For
		// example, i = 2 while skipping goes to skipToGroupEnd, but i = 3 gives 3 and draws.
		if ((i & 11) != 2 || !composer.getSkipping()) {
			if (ComposerKt.isTraceInProgress()) {
				// 1956683649 is the same key titleLambda is registered with, so trace events match
				// that lambda.
				ComposerKt.traceEventStart(1956683649, i, -1, StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			String stringResource = StringResources_androidKt.stringResource(com.mageapp.fileexplorer.production.R.string.app_name, composer, 0);
			FontWeight medium = FontWeight.Companion.getMedium();
			TextKt.Text__4IGK_g(stringResource, null, ColorResources_androidKt.colorResource(com.mageapp.fileexplorer.production.R.color.r2, composer, 0), 0, null, medium, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 196608, 0, 131034);
			// Tracing is checked again because it may have started or stopped while the text was
			// emitted.
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
				return;
			}
			return;
		}
		composer.skipToGroupEnd();
	}
}
