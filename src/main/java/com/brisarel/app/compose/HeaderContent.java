/*
 * Draws the header: the dk image, then the j5 string in upper case as bold white 20 sp text. The
 * untyped invoke unboxes its arguments and delegates to the typed invoke. ComposableLambdas wraps
 * this as headerLambda.
 */
package com.brisarel.app.compose;

import androidx.compose.foundation.ImageKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.brisarel.app.text.StringDecoder;

import java.util.Locale;

public final class HeaderContent extends Lambda implements Function2 {
	public static final HeaderContent instance = new HeaderContent();

	public HeaderContent() {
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
		// Skips drawing only when i & 11 equals 2 and the composer may skip. Otherwise it emits
		// the image and the text in that order.
		if ((i & 11) != 2 || !composer.getSkipping()) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-498880339, i, -1, StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			// The image is given a null content description.
			ImageKt.Image(PainterResources_androidKt.painterResource(com.mageapp.fileexplorer.production.R.drawable.dk, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124);
			String stringResource = StringResources_androidKt.stringResource(com.mageapp.fileexplorer.production.R.string.j5, composer, 0);
			// Upper-casing with Locale.ROOT keeps the result the same on every device locale. This
			// check runs on a separate call from the one whose result is displayed.
			Intrinsics.checkNotNullExpressionValue(stringResource.toUpperCase(Locale.ROOT), StringDecoder.decode(new byte[]{}, new byte[]{}));
			// 0xFFFFFFFF is fully opaque white; the font size is 20 sp.
			TextKt.Text__4IGK_g(stringResource.toUpperCase(Locale.ROOT), null, ColorKt.Color(0xFFFFFFFFL), TextUnitKt.getSp(20), null, FontWeight.Companion.getBold(), null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
				return;
			}
			return;
		}
		composer.skipToGroupEnd();
	}
}
