/*
 * Returns the activity's ViewModelStore on each call, so view models resolve against that
 * activity's scope.
 */
package com.brisarel.app.options

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
