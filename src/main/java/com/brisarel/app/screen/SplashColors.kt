package com.brisarel.app.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.mageapp.fileexplorer.production.R

/** The label of the splash's footer button, drawn on its gradient. */
object SplashColors {
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.splash_start),
            color = colorResource(id = R.color.splash_button_text),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
