/*
 * Builds the home screen by handing the fragment's Content two click handlers that start
 * activities. The first always launches SafeAndVirusActivity, while the second maps a tapped label
 * to an activity class and lets the fragment open it.
 */
package com.brisarel.app.compose

import androidx.compose.runtime.Composable
import com.brisarel.app.analytics2.ProfileRecord
import com.brisarel.app.analytics2.LaunchUtils.launchActivity
import com.brisarel.app.job.JobCoordinatorActivity
import com.brisarel.app.security.ui.SafeAndVirusActivity
import com.brisarel.app.text.StringDecoder
import com.brisarel.app.ui.cache_clean.CacheCleanActivity

internal class HomeScreenContent(
    private val fragment: MainFragment,
) {
    @Composable
    operator fun invoke() {
        // Both ProfileRecord fields come from StringDecoder.
        fragment.Content(
            onClick = {
                launchActivity(fragment,
                    SafeAndVirusActivity::class.java,
                    ProfileRecord(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                false)
            },
            onClick2 = { label ->
                // Only the second label opens cache cleaning; every other label goes to the job coordinator.
                val target = if (label == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                        // A match on the first branch lands on the same class as the fallback.
                        JobCoordinatorActivity::class.java
                    } else if (label == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                        CacheCleanActivity::class.java
                    } else {
                        JobCoordinatorActivity::class.java
                    }
                fragment.openActivity(label, target)
            },
        )
    }
}
