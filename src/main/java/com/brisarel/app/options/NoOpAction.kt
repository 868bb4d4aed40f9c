/*
 * A stateless singleton callback that does nothing when invoked.
 */
package com.brisarel.app.options

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
