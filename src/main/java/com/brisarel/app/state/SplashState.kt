package com.brisarel.app.state

/** What the splash shows: the loading bar while it loads, the privacy footer when it is ready without loading. */
data class SplashState(
    val isLoading: Boolean = false,
    val isReady: Boolean = false,
    val progress: Int = 0,
) {
    val showPrivacyFooter: Boolean
        get() = isReady && !isLoading
}
