// Stand-in for androidx.compose.material.ScaffoldKt (Compose Material 1.6; not served): Scaffold fills the space it
// is given, puts the top bar at the top and the content below it (as Material 2 does, the padding handed to the
// content is only for a bottom bar, which no caller has). It draws no background of its own: there is no
// MaterialTheme here, and the callers draw theirs through the modifier.
package androidx.compose.material

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    Column(modifier.fillMaxSize()) {
        topBar()
        Box(Modifier.fillMaxWidth().weight(1f)) {
            content(PaddingValues(0.dp))
        }
    }
}
