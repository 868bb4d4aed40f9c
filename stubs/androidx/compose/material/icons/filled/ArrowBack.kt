// Stand-in for androidx.compose.material.icons.filled.ArrowBackKt (Compose Material Icons; not served): a plain
// left-pointing arrow on a 24x24 viewport, built once.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

private var arrowBack: ImageVector? = null

val Icons.Filled.ArrowBack: ImageVector
    get() = arrowBack ?: ImageVector.Builder(
        name = "ArrowBack",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).addPath(
        pathData = PathBuilder().apply {
            moveTo(4f, 12f)
            lineTo(11f, 5f)
            lineTo(12.4f, 6.4f)
            lineTo(7.8f, 11f)
            lineTo(20f, 11f)
            lineTo(20f, 13f)
            lineTo(7.8f, 13f)
            lineTo(12.4f, 17.6f)
            lineTo(11f, 19f)
            close()
        }.nodes,
        fill = SolidColor(Color.Black),
    ).build().also { arrowBack = it }
