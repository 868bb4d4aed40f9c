/*
 * Settings-panel composables that build one collapsible card. ExpandableSection draws an icon
 * header above a rounded gradient box that holds a ToggleRow and, if allowed, an ActionButton.
 * Both inner rows are built on ClickableText, a full-width text row whose taps go to a callback.
 * Toggle state lives inside ToggleRow. Each change is reported upward through onToggle, while the
 * action tap is passed straight to onAction.
 */
package com.brisarel.app.appbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brisarel.app.text.StringDecoder
import com.mageapp.fileexplorer.production.R

/**
 * Shows a 20dp image and then text, aligned at the top so a wrapping label stays level with the
 * icon's upper edge. The image has no content description, so screen readers skip it.
 */
@Composable
fun IconTextRow(
    @DrawableRes icon: Int,
    text: String,
) {
    Row(verticalAlignment = Alignment.Top) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )
        Spacer(modifier = Modifier.width(14.dp))
        Text(
            text = text,
            color = Color(0xFF333333),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

@Composable
fun ToggleRow(checked: Boolean = true, onCheckedChange: (Boolean) -> Unit) {
    // The local state is seeded from checked only on first composition. After that, this row keeps
    // its own value, so a later change to checked by the caller does not reset it.
    val isSelected = remember { mutableStateOf(checked) }
    // Chooses between two decoded labels based on the current local state, not on the checked
    // parameter.
    val text = if (isSelected.value) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    } else {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    ClickableText(text) {
        // Flips the state before calling the callback, so onCheckedChange gets the new value.
        // Starting from true, one tap passes false.
        isSelected.value = !isSelected.value
        onCheckedChange(isSelected.value)
    }
}

@Composable
fun ActionButton(onClick: () -> Unit) {
    ClickableText(
        text = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        onClick = onClick,
    )
}

@Composable
fun ClickableText(
    text: String,
    onClick: () -> Unit,
) {
    // Passed together with indication = null, so a tap gives no ripple or other visual feedback.
    val interactionSource = MutableInteractionSource()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                indication = null,
                interactionSource = interactionSource,
            ) { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            color = Color(0xFF333333),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * Emits nothing while expanded is false, so callers collapse the section by changing that flag
 * alone. Only the outer Column receives modifier. Neither inner row does.
 */
@Composable
fun ExpandableSection(
    modifier: Modifier,
    expanded: Boolean = false,
    checked: Boolean,
    showAction: Boolean = true,
    onToggle: (Boolean) -> Unit,
    onAction: () -> Unit,
) {
    if (expanded) {
        Column(
            modifier = modifier.padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            IconTextRow(icon = R.mipmap.f, text = StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            Spacer(Modifier.height(15.dp))
            // The background fades from opaque white at the top to 50% alpha at the bottom,
            // clipped to 15dp corners. The inner padding of 28dp by 38dp is applied after the
            // background, so it stays inside the tinted area.
            Box(
                modifier = Modifier
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(Color.White.copy(alpha = 1f), Color.White.copy(alpha = 0.5f)),
                        ),
                        shape = RoundedCornerShape(15.dp),
                    )
                    .padding(horizontal = 28.dp, vertical = 38.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Column {
                    ToggleRow(checked = checked, onCheckedChange = onToggle)
                    // When showAction is false, both the 30dp gap and the button are left out, so
                    // the toggle row sits alone with no trailing space.
                    if (showAction) {
                        Spacer(Modifier.height(30.dp))
                        ActionButton(onClick = onAction)
                    }
                }
            }
        }
    }
}
