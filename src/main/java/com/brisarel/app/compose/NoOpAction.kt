package com.brisarel.app.compose

/**
 * Shared function value whose invocation does nothing, for callbacks that need no action.
 */
object NoOpAction : Function0<Unit> {
    override operator fun invoke() {
    }
}
