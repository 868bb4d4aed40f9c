// Stand-in for androidx.compose.material.AppBarKt (Compose Material 1.6; not served): TopAppBar is a 56dp row on
// its background colour with the navigation icon, the title and the actions; the content colour is handed down to
// them. Java callers use the compiled name TopAppBar-xWeB9-s as TopAppBar_xWeB9_s, hence the @JvmName.
package androidx.compose.material

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
@JvmName("TopAppBar_xWeB9_s")
fun TopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = PrimaryColor,
    contentColor: Color = contentColorFor(backgroundColor),
    elevation: Dp = 4.dp,
) {
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalTextStyle provides TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium),
    ) {
        Row(
            modifier = modifier
                .shadow(elevation)
                .background(backgroundColor)
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (navigationIcon == null) {
                Spacer(Modifier.width(12.dp))
            } else {
                Row(
                    modifier = Modifier.fillMaxHeight().width(68.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    navigationIcon()
                }
            }
            Row(
                modifier = Modifier.fillMaxHeight().weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                title()
            }
            Row(
                modifier = Modifier.fillMaxHeight(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
                content = actions,
            )
        }
    }
}
