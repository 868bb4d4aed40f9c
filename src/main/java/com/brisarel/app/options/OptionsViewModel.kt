package com.brisarel.app.options

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.brisarel.app.composeui.FlagState
import com.brisarel.app.prefs.Preferences
import com.brisarel.app.text.StringDecoder

internal class OptionsViewModel : ViewModel() {
    var uiState by mutableStateOf(
        FlagState(
            checkboxUnrated = Preferences.getBoolean(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                true
            ),
            checkboxRated = Preferences.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true),
            checkboxHolded = Preferences.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        )
    )


    fun onEvent(event: Option) {
        uiState = when (event) {
            is Option.OptionOff -> uiState.copy(checkboxUnrated = event.value)
            is Option.OptionAuto -> uiState.copy(checkboxRated = event.value)
            is Option.OptionOn -> uiState.copy(checkboxHolded = event.value)
        }
    }
}
