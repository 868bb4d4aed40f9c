/*
 * Builds the options screen body as a top-aligned column holding the settings card, then the
 * support card, then an expandable section. A caller constructs it with the activity, a Toggle
 * state and two callbacks, then calls content from a composable. The state and callbacks are only
 * forwarded to the child composables and are never changed here.
 */
package com.brisarel.app.options

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.brisarel.app.appbar.ExpandableSection
import com.brisarel.app.composeui.Toggle

internal class PaddedColumnContent(
    private val activity: OptionsActivity,
    private val uiState: Toggle,
    private val checked: Boolean,
    private val onState: (Boolean) -> Unit,
    private val onClear: () -> Unit
) {
    @Composable
    fun content(context: PaddingValues) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Padding comes before background, so the 16dp and 20dp margin stays outside the white
            // rounded card; clipping to the same 22dp shape keeps child content inside the
            // corners.
            activity.SettingsContent(
                toggle = uiState,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 20.dp)
                    .background(color = Color.White, shape = RoundedCornerShape(22.dp))
                    .clip(RoundedCornerShape(22.dp))
            )
            // Uses the same card styling as the settings card, with a fixed 185dp height inside
            // the padding.
            activity.SupportSection(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 20.dp)
                    .height(185.dp)
                    .background(color = Color.White, shape = RoundedCornerShape(22.dp))
                    .clip(RoundedCornerShape(22.dp))
            )
            // Arguments are positional: checked and both callbacks pass through unchanged, while
            // the two other boolean arguments are fixed to false.
            ExpandableSection(
                Modifier,
                false,
                checked,
                false,
                onState,
                onClear
            )
        }
    }
}
