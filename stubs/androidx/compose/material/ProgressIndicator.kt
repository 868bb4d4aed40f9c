// Stand-in for androidx.compose.material.ProgressIndicatorKt (Compose Material 1.6; not served):
// LinearProgressIndicator is a 240x4dp bar, its track in the background colour and the done part in the colour.
package androidx.compose.material

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LinearProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = PrimaryColor,
    backgroundColor: Color = color.copy(alpha = 0.24f),
) {
    val done = progress.coerceIn(0f, 1f)
    Canvas(
        modifier
            .progressSemantics(done)
            .size(width = 240.dp, height = 4.dp)
    ) {
        drawRect(backgroundColor)
        drawRect(color, size = Size(size.width * done, size.height))
    }
}
