// Stand-in for androidx.compose.material (Compose Material 1.6; not served): the colour and text style that
// the material composables of this stand-in hand down to the text and icons inside them. Internal: the app
// reads neither; there is no MaterialTheme here, so they start from black text in the default style.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

internal val LocalContentColor = compositionLocalOf { Color.Black }

internal val LocalTextStyle = compositionLocalOf { TextStyle.Default }

internal val PrimaryColor = Color(0xFF6200EE)

/** White on the primary colour, otherwise the colour already handed down. */
@Composable
internal fun contentColorFor(backgroundColor: Color): Color =
    if (backgroundColor == PrimaryColor) Color.White else LocalContentColor.current
