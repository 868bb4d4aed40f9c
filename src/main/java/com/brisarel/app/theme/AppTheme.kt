package com.brisarel.app.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The app's Compose theme: a screen is drawn on a white page that fills the window. The screens
 * bring their own colours from the resources, so the theme hands down nothing else.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
    ) {
        content()
    }
}

/** The same theme under the name the home and the settings screen call it by. */
object AppScaffold {
    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        AppTheme(content)
    }

    @Composable
    fun Theme(content: @Composable () -> Unit) {
        AppTheme(content)
    }
}
