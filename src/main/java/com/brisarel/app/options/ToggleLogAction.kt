/*
 * A callback that records a boolean choice by writing one of two decoded string values under a
 * decoded preference key.
 */
package com.brisarel.app.options

import com.brisarel.app.prefs.Preferences
import com.brisarel.app.text.StringDecoder

internal object ToggleLogAction : (Boolean) -> Unit {
    override fun invoke(allow: Boolean) {
        // The choice is stored as a string rather than a boolean, and allow picks which value is
        // written.
        Preferences.putString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            if (allow) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }
}
