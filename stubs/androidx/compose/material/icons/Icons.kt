// Stand-in for androidx.compose.material.icons.Icons (Compose Material Icons; not served): the holder whose
// Filled object the icon properties extend.
package androidx.compose.material.icons

object Icons {
    object Filled
}
