/*
 * Shows a Text whose taps give no ripple and call onClick only after a fast run of taps, with each
 * gap measured against intervalMillis. The remembered tap time and count persist across
 * recompositions.
 */
package com.brisarel.app.composeui

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

@Composable
fun ThrottledClickableText(
    modifier: Modifier = Modifier,
    maxClicks: Int = 9,
    intervalMillis: Long = 1000,  // 间隔不超过1秒才算连击（可配置）
    onClick: () -> Unit,
    text: String,
    fontSize: TextUnit,
    color: Color
) {
    // 连击计数达到 maxClicks 后，再次连击才触发 onClick
    var lastClickTime by remember { mutableStateOf(SystemClock.uptimeMillis()) }
    // Counts quick taps since the last reset, and stops growing once it reaches maxClicks.
    var clickCount by remember { mutableStateOf(0) }

    Text(
        text = text,
        modifier = modifier
            .clickable(interactionSource = MutableInteractionSource(), indication = null) {
                val now = SystemClock.uptimeMillis()
                val diff = now - lastClickTime

                // For example, with maxClicks 9 a slow tap resets, nine quick taps raise the count
                // to 9, and the tenth quick tap calls onClick.
                if (diff <= intervalMillis) {
                    lastClickTime = now
                    // The count is not reset here, so every later quick tap keeps calling onClick.
                    if (clickCount >= maxClicks) {
                        onClick()
                    } else {
                        clickCount++
                    }
                } else {
                    // The slow tap itself is not counted, and only starts a new run.
                    clickCount = 0
                    lastClickTime = SystemClock.uptimeMillis() // 重置
                }
            },
        color = color,
        fontSize = fontSize
    )
}
