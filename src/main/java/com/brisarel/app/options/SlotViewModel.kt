/*
 * Keeps one Toggle as Compose state, initialised from a stored boolean preference that defaults to
 * true, and updates it on Setting events.
 */
package com.brisarel.app.options

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.brisarel.app.composeui.Toggle
import com.brisarel.app.prefs.Preferences
import com.brisarel.app.text.StringDecoder

internal class SlotViewModel : ViewModel() {
    var slotState by mutableStateOf(
        Toggle(Preferences.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true))
    )

    fun onEvent(event: Setting) {
        when (event) {
            is Setting.Toggle -> {
                // Swaps in a copy carrying the new value so that observers recompose; preferences
                // are not written here.
                slotState = slotState.copy(event.value)
            }
        }
    }
}
