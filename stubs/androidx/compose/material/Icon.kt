// Stand-in for androidx.compose.material.IconKt (Compose Material 1.6; not served): Icon draws its painter tinted,
// 24dp when the painter has no size of its own. Java callers use the compiled name Icon--ww6aTOc as Icon_ww6aTOc
// (ImageVector) and Icon_ww6aTOc_3 (Painter), hence the @JvmName.
package androidx.compose.material

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

@Composable
@JvmName("Icon_ww6aTOc")
fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    Icon(rememberVectorPainter(imageVector), contentDescription, modifier, tint)
}

@Composable
@JvmName("Icon_ww6aTOc_3")
fun Icon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    val described = if (contentDescription == null) Modifier else Modifier.semantics {
        this.contentDescription = contentDescription
        this.role = Role.Image
    }
    val intrinsic = painter.intrinsicSize
    val sized = if (intrinsic.isSpecified && intrinsic.width.isFinite() && intrinsic.height.isFinite()) {
        Modifier
    } else {
        Modifier.size(24.dp)
    }
    Box(
        modifier
            .then(sized)
            .paint(
                painter,
                contentScale = ContentScale.Fit,
                colorFilter = if (tint == Color.Unspecified) null else ColorFilter.tint(tint),
            )
            .then(described)
    )
}
