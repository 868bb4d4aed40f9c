package com.brisarel.app.modifier

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput

/**
 * The touch effect of the call-to-action buttons (the security banner's button on the home, the
 * splash's start button): while a finger is down on the button it shrinks a little, and it springs
 * back when the finger lifts. The touch itself still goes to the button.
 */
object ModifierExt {
    private const val PRESSED_SCALE = 0.94f

    fun applyEffect(modifier: Modifier): Modifier = modifier.composed {
        var pressed by remember { mutableStateOf(false) }
        val scale by animateFloatAsState(if (pressed) PRESSED_SCALE else 1f, label = "press scale")
        Modifier
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
            }
            .pointerInput(Unit) {
                awaitEachGesture {
                    awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                    pressed = true
                    waitForUpOrCancellation(pass = PointerEventPass.Initial)
                    pressed = false
                }
            }
    }

    fun decorate(modifier: Modifier): Modifier = applyEffect(modifier)
}
