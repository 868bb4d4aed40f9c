/*
 * Wraps OptionsActivity.TopBar in a composable function object so it can be passed as content.
 */
package com.brisarel.app.options

import androidx.compose.runtime.Composable

private class ContentLambda(private val activity: OptionsActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.TopBar()
    }
}
