package com.brisarel.app.compose

import com.brisarel.app.navigation.IntentHelper.startActivityFromFragment
import com.brisarel.app.options.OptionsActivity

/**
 * When invoked, starts OptionsActivity from the given fragment, passing null as the helper's third
 * argument.
 */
class OpenOptionsAction(
    private val fragment: MainFragment,
) : Function0<Unit> {
    override operator fun invoke() {
        startActivityFromFragment(fragment,
            OptionsActivity::class.java, null,
        )
    }
}
