package com.brisarel.app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.mageapp.fileexplorer.production.R

/** Colours of the Compose screens, from the app's colour resources. */
object ColorTheme {
    @Composable
    fun background(): Color = colorResource(R.color.screen_background)
}
