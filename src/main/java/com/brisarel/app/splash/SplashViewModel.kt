/*
 * Drives a splash screen that records launch analytics, shows a progress bar and then opens the
 * next screen. On creation it sets the first UI state from network conditions. A dispatched
 * ActivityDestination reads forwarded intents, decides whether an interstitial may show, preloads
 * it and runs the progress bar in a coroutine. It then dispatches a StartActivities, whose
 * launchTarget opens the target, shows any cached ad and finishes the activity. Every step
 * replaces the single Compose state through copy, so the other fields carry over.
 */
package com.brisarel.app.splash

import android.content.Intent
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisarel.app.MainActivity
import com.brisarel.app.ads.AdPolicy
import com.brisarel.app.analytics2.LaunchUtils
import com.brisarel.app.analytics2.ProfileRecord
import com.brisarel.app.analytics2.RemoteSettings
import com.brisarel.app.bundle.BundleBuilder
import com.brisarel.app.bundle.BundleWriter
import com.brisarel.app.network.NetworkStatus
import com.brisarel.app.interstitial.InterstitialManager
import com.brisarel.app.prefs.Preferences
import com.brisarel.app.referrer.ReferrerTracker
import com.brisarel.app.text.StringDecoder
import com.brisarel.app.utils.DateFormatter
import com.brisarel.app.adconfig.AdConfigHolder
import com.brisarel.app.state.SplashState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashViewModel : ViewModel() {
    private val uiState = mutableStateOf(SplashState())

    init {
        // Runs only while the decoded key is absent from preferences, so the flag write and event
        // log happen once until that key is removed.
        if (!Preferences.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            Preferences.putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            BundleWriter.logEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val bundleBuilder = BundleBuilder()
        bundleBuilder.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val bundleValue = bundleBuilder.build().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        BundleWriter.write(StringDecoder.decode(byteArrayOf(), byteArrayOf()), bundleValue, bundleBuilder)
        // Offline or metered networks mark the screen ready at once instead of loading.
        setUiState(
            if (NetworkStatus.isOffline() || NetworkStatus.isMetered()) uiState.value.copy(isReady = true)
            else uiState.value.copy(isLoading = true)
        )
    }

    fun dispatch(destination: SplashDestination) {
        when (destination) {
            is SplashDestination.EmptyDestination -> {
                finishSplash()
            }

            is SplashDestination.ActivityDestination -> {
                val extraIntents: Array<Intent>? = destination.activity.intent?.let { intent ->
                    val extraKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // API 33 added the typed getParcelableArrayExtra; older releases read an
                    // ArrayList and convert it, and either yields null when the extra is absent.
                    if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableArrayExtra(extraKey, Intent::class.java)
                    } else {
                        intent.getParcelableArrayListExtra<Intent>(extraKey)?.toTypedArray()
                    }
                }
                val isExtraIntent = extraIntents?.isNotEmpty() ?: false
                // An ad is skipped when forwarded intents exist, when the referrer is tracked, or
                // when the policy rejects the current config.
                val showAd =
                    !ReferrerTracker.isTrackedReferrer() && AdPolicy.canShowAd(AdConfigHolder.config.current()) && !isExtraIntent
                if (showAd) InterstitialManager.load(destination.activity, AdConfigHolder.config.current())
                // Tied to viewModelScope, so clearing the ViewModel cancels both the progress run
                // and the follow-up dispatch.
                viewModelScope.launch {
                    loadProgress(showAd)
                    dispatch(SplashDestination.StartActivities(extraIntents, showAd, destination.activity))
                }
            }

            is SplashDestination.StartActivities -> {
                launchTarget(destination.intents, destination.clearTask, destination.activity)
            }
        }
    }

    fun launchTarget(intents: Array<Intent>?, showAd: Boolean, activity: AppCompatActivity) {
        // A dead activity returns before anything is started or finished.
        if (com.blankj.utilcode.util.ActivityUtils.isActivityAlive(activity).not()) return
        // The placement string records which path ran: a true boolean extra starts nothing,
        // forwarded intents start as a stack, and otherwise MainActivity opens.
        val placement = if (activity.intent?.getBooleanExtra(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), false
            ) == true
        ) StringDecoder.decode(byteArrayOf(), byteArrayOf())
        else if (intents?.isNotEmpty() == true) {
            activity.startActivities(intents)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            LaunchUtils.launchActivity(
                activity, MainActivity::class.java, ProfileRecord(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ), false
            )
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // The ad shows only if peekAd finds one cached; in every path that gets past the liveness
        // check, the activity still finishes.
        if (showAd) {
            InterstitialManager.peekAd(AdConfigHolder.config.current())?.let {
                it.setPlacement(placement)
                it.showAd(activity)
            }
        }
        activity.finish()
    }

    private suspend fun loadProgress(isSplashAdReady: Boolean) {
        withContext(Dispatchers.Default) {
            val maxDuration = RemoteSettings.getLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val targetProgress = 100
            var progress = 0

            // Each tick adds 1 or 6 and then waits maxDuration/100 ms. With maxDuration 3000 and a
            // step of 6, seventeen 30 ms ticks reach 102, which is clamped to 100, so the bar
            // takes about 510 ms.
            while (progress < targetProgress) {
                progress += delayFor(isSplashAdReady)
                if (progress > targetProgress) progress = targetProgress
                withContext(Dispatchers.Main) {
                    setUiState(getUiState().copy(progress = progress))
                }
                delay(maxDuration / targetProgress)
            }
        }
    }

    fun getUiState() = uiState.value

    fun setUiState(value: SplashState) {
        uiState.value = value
    }

    /**
     * A step of 1 applies while an ad is expected but not yet loaded, which stretches the bar to
     * roughly the full maxDuration. The check runs again on every tick, so a loaded ad switches
     * the step to 6.
     */
    private fun delayFor(isSplashAdReady: Boolean) =
        if (isSplashAdReady && !InterstitialManager.hasAd(AdConfigHolder.config.current())) 1 else 6

    /**
     * Marks the state as loading, logs the bundle event, then stores a decoded flag and the
     * current time.
     */
    fun finishSplash() {
        setUiState(uiState.value.copy(isLoading = true))

        val bundleBuilder = BundleBuilder()
        bundleBuilder.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val bundleValue = bundleBuilder.build().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        BundleWriter.write(StringDecoder.decode(byteArrayOf(), byteArrayOf()), bundleValue, bundleBuilder)
        Preferences.putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        Preferences.putLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DateFormatter.now())
    }
}
