/*
 * A function object that finishes the held OptionsActivity when invoked, for use as a callback.
 */
package com.brisarel.app.options

private class FinishActivityAction(private val activity: OptionsActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
