/*
 * Function value that runs the wrapped action each time it is invoked.
 */
package com.brisarel.app.compose

class CallbackInvoker(
    private val action: Function0<Unit>,
) : Function0<Unit> {
    override operator fun invoke() {
        action()
    }
}
