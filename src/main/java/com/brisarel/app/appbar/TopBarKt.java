/*
 * Builds a Material top app bar with a text title and a back-arrow navigation button, using
 * Compose's restartable-group protocol. TopBar folds the caller's changed and default masks into a
 * dirty mask, skips the body when nothing changed, and otherwise resolves default colors and
 * passes the title and navigation lambdas to TopAppBar. The final copies flags and contentColor3
 * carry state into those lambdas. After the group ends, UpdateContent re-invokes TopBar with the
 * same arguments when the scope is restarted.
 */
package com.brisarel.app.appbar;

import androidx.compose.material.AppBarKt;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import com.brisarel.app.text.StringDecoder;

/**
 * Holds the composable that draws a custom top bar.
 */
public final class TopBarKt {

    /**
     * Composable function to display a custom top bar.
     *
     * @param title The title to display in the top bar.
     * @param containerColor The color of the container.
     * @param contentColor The color of the content.
     * @param onBackClick The callback when the back button is clicked.
     * @param composer The composer.
     * @param $changed The changed flags.
     * @param $default The default flags.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void TopBar(
            String title,
            long containerColor,
            long contentColor,
            kotlin.jvm.functions.Function0<Unit> onBackClick,
            Composer composer,
            int $changed,
            int $default) {

        long containerColor$1 = containerColor;
        long contentColor$1 = contentColor;
        int dirty1;
        int dirty;
        final String title$1;
        final kotlin.jvm.functions.Function0<Unit> onBackClick$1;
        long containerColor$3;
        long contentColor$3;

        // Throws if either non-primitive argument is null, before any group is started.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, StringDecoder.decode(new byte[]{}, new byte[]{}));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onBackClick, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // This restart group must be closed by the endRestartGroup call below on both the skip and
        // the compose path.
        Composer composer2 = composer.startRestartGroup(1436793600);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Each argument has a 3-bit slot: title at mask 14, containerColor at 112, contentColor at
        // 896, onBackClick at 7168. A defaulted argument gets 0b110 in its slot, a changed one
        // 0b100 and an unchanged one 0b010, unless the caller already filled that slot.
        int dirty0 = $changed;
        if (($default & 1) != 0) {
            dirty0 |= 6;
        } else if (($changed & 14) == 0) {
            dirty0 |= composer2.changed(title) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            dirty0 |= 48;
        } else if (($changed & 112) == 0) {
            dirty0 |= composer2.changed(containerColor$1) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            dirty1 = dirty0 | 384;
        } else {
            dirty1 = dirty0;
            if (($changed & 896) == 0) {
                dirty1 |= composer2.changed(contentColor$1) ? 256 : 128;
            }
        }
        if (($default & 8) != 0) {
            dirty = dirty1 | 3072;
        } else {
            dirty = dirty1;
            if (($changed & 7168) == 0) {
                dirty |= composer2.changedInstance(onBackClick) ? 2048 : 1024;
            }
        }
        // The skip test passes only when every slot reads unchanged and bit 0 is clear: with all
        // four unchanged, dirty is 2|16|128|1024 = 1170, and 1170 & 5851 = 1170.
        if ((dirty & 5851) == 1170 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            // Both branches assign the same four finals so UpdateContent can capture them.
            title$1 = title;
            onBackClick$1 = onBackClick;
            containerColor$3 = containerColor$1;
            contentColor$3 = contentColor$1;
        } else {
            // Defaults are resolved only on the compose path, so a skipped call leaves the colors
            // as passed in.
            if (($default & 2) != 0) {
                containerColor$1 = ColorKt.Color(0x00000000L);
            }
            if (($default & 4) != 0) {
                contentColor$1 = ColorKt.Color(4281545523L);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1436793600, dirty, -1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            float elevation = 0.0f;
            // Final copy of the dirty mask, readable from the local lambda classes below.
            final int flags = dirty;

            // Title content for the top bar.
            final class TitleContent extends Lambda implements Function2 {
                public TitleContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                @Composable
                @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
                public final void invoke(Composer innerComposer, int changed) {
                    if ((changed & 0xb) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1450640060, changed, -1,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // flags & 0xe forwards title's slot unchanged, because title is also
                        // Text's first argument.
                        TextKt.Text__4IGK_g(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, innerComposer, flags & 0xe, 0, 131070);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            }
            // The key matches the trace key inside TitleContent.
            ComposableLambda titleContent = ComposableLambdaKt.composableLambda(composer2, 1450640060, true, new TitleContent());

            // Holds the content color after default resolution, so the back icon gets the same
            // tint that TopAppBar receives.
            final long contentColor3 = contentColor$1;

            // Back button shown as the navigation icon.
            final class NavIconContent extends Lambda implements Function2 {
                public NavIconContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                @Composable
                @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
                public final void invoke(Composer innerComposer, int changed) {
                    if ((changed & 0xb) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1921996410, changed, -1,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // flags >> 9 & 0xe moves onBackClick's slot (bits 10-12) down to
                        // IconButton's first slot, onClick. 0x6000 is 0b110 << 12, which marks the
                        // content lambda as static. Default mask 14 leaves modifier, enabled and
                        // interactionSource at their defaults.
                        IconButtonKt.IconButton(onBackClick, null, false, null,
                                (Function2) ComposableLambdaKt.composableLambda(innerComposer, -1343361186, true,
                                        new BackIconContent(contentColor3, flags)),
                                innerComposer, flags >> 9 & 0xe | 0x6000, 14);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            }
            ComposableLambda navigationIcon = ComposableLambdaKt.composableLambda(composer2, 1921996410, true, new NavIconContent());

            // Shifting by 9 lines up containerColor's slot with TopAppBar's fifth argument
            // (0xe000) and contentColor's with its sixth (0x70000).
            int shiftedFlags = dirty << 9;
            // 0x180186 marks title (6), navigationIcon (0x180) and elevation (0x180000) as static,
            // and default mask 10 leaves modifier and actions at their defaults.
            AppBarKt.TopAppBar_xWeB9_s(
                    (Function2) titleContent,
                    null,
                    (Function2) navigationIcon,
                    null,
                    containerColor$1,
                    contentColor$1,
                    elevation,
                    composer2,
                    0xe000 & shiftedFlags | 0x180186 | shiftedFlags & 0x70000,
                    10
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Records the resolved colors, so a restart passes the values that were actually
            // drawn, while $default is passed unchanged.
            contentColor$3 = contentColor3;
            containerColor$3 = containerColor$1;
            onBackClick$1 = onBackClick;
            title$1 = title;
        }

        // The scope is null when no restart is needed, and then no re-run lambda is registered.
        ScopeUpdateScope updateScope = composer2.endRestartGroup();
        if (updateScope != null) {
            // Re-runs this composable on recomposition with the same arguments.
            final class UpdateContent extends Lambda implements Function2 {
                public UpdateContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer innerComposer, int changed) {
                    // Setting bit 0 makes dirty & 5851 differ from 1170, so the restarted call
                    // runs its body rather than skipping at the first test.
                    TopBarKt.TopBar(title$1, containerColor$3, contentColor$3, onBackClick$1, innerComposer,
                            RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }
            }
            updateScope.updateScope(new UpdateContent());
        }
    }
}
