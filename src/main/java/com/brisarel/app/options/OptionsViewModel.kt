/*
 * Holds three boolean flags as observable Compose state, seeded from stored preferences, and
 * replaces them as option events arrive.
 */
package com.brisarel.app.options

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.brisarel.app.composeui.FlagState
import com.brisarel.app.prefs.Preferences
import com.brisarel.app.text.StringDecoder

internal class OptionsViewModel : ViewModel() {
    /**
     * Each flag is read from Preferences with a default of true, so a missing entry starts
     * enabled; this class never writes the flags back to preferences.
     */
    var uiState by mutableStateOf(
        FlagState(
            Preferences.getBoolean(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                true
            ),
            Preferences.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true),
            Preferences.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        )
    )


    fun onEvent(event: Option) {
        // Each event variant replaces one slot of the triple: OptionOff sets the first, OptionAuto
        // the second and OptionOn the third; assigning a new copy instead of mutating is what lets
        // Compose see the change.
        uiState = when (event) {
            is Option.OptionOff -> uiState.copy(event.value, uiState.second, uiState.third)
            is Option.OptionAuto -> uiState.copy(uiState.first, event.value, uiState.third)
            is Option.OptionOn -> uiState.copy(uiState.first, uiState.second, event.value)
        }
    }
}
