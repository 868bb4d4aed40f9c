package com.brisarel.app.cacheclean

import com.brisarel.app.interstitial.InterstitialManager
import com.brisarel.app.adconfig.AdConfigHolder

// Reports whether an interstitial ad is ready to be shown.
internal object StorageCheck : (Int) -> Boolean {
    override fun invoke(value: Int): Boolean {
        return InterstitialManager.hasAd(AdConfigHolder.interstitialKey())
    }
}
