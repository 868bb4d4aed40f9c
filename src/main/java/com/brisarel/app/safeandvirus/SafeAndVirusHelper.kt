/*
 * Drives a scan screen. setupUi connects the view model's flows to a progress bar, a list adapter
 * and the scan animation's state, then asks the view model to reload. When the animation's cancel
 * callback fires, a ready interstitial is shown if there is one. After it closes or fails,
 * continueFlow shows either the item list panel (items present) or a three-second countdown (no
 * items). The countdown and the empty-list path both end in openResult, which launches
 * LastStepActivity. setupUi must run first, because launchUri uses the lateinit intentLauncher it
 * registers.
 */
package com.brisarel.app.safeandvirus

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.applog.tracker.Tracker
import com.brisarel.app.adconfig.AdConfigHolder
import com.brisarel.app.ads.AdCallback
import com.brisarel.app.ads.AdRequestInfo
import com.brisarel.app.bundle.BundleBuilder
import com.brisarel.app.bundle.BundleWriter
import com.brisarel.app.analytics2.AdPresenter
import com.brisarel.app.analytics2.LaunchUtils
import com.brisarel.app.anim.AnimationProvider
import com.brisarel.app.binding.LinearPanelBinding
import com.brisarel.app.cacheclean.dialog.ConfirmDialog
import com.brisarel.app.clean.AdCacheManager
import com.brisarel.app.interstitial.InterstitialManager
import com.brisarel.app.media.bindAnimation
import com.brisarel.app.navigation.HtmlText.getText
import com.brisarel.app.analytics.AnalyticsTracker
import com.brisarel.app.res.LastStepActivity
import com.brisarel.app.security.ui.SafeAndVirusActivity
import com.brisarel.app.text.StringDecoder
import com.brisarel.app.util.ResourceUtils
import com.mageapp.fileexplorer.production.R
import kotlinx.coroutines.launch
import java.io.File

class SafeAndVirusHelper(private val binding: LinearPanelBinding, private val viewModel: InstalledAppViewModel) {
    /**
     * Mirrors state.loading from the latest Loaded state and is read by the animation as its
     * isDataReady check.
     */
    private var isScanning = false
    /**
     * Set once an interstitial has been shown; after that, confirming the back dialog no longer
     * shows AdPresenter's ad.
     */
    private var isFinished = false
    /**
     * True when the last Loaded state had at least one item; it picks the panel in continueFlow
     * and the result string in openResult.
     */
    private var hasThreat = false
    /**
     * Copied from the Loaded state's selectedIndex and formatted into the countdown header's
     * action text.
     */
    private var retryCount = 0
    private var countDownTimer: CountDownTimer? = null
    /**
     * Assigned in setupUi; reading it earlier, as launchUri does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var intentLauncher: ActivityResultLauncher<Intent>

    // APK files are deleted directly, installed apps are handed to the system screen
    private val adapter: InstalledAppAdapter by lazy {
        InstalledAppAdapter(mutableListOf()).apply {
            setOnItemClickListener { position, item ->
                if (item.isApk) {
                    // The row is removed only when delete() returns true, so a file that fails to
                    // delete stays listed.
                    if (File(item.apkPath).delete()) {
                        viewModel.onAction(AppListAction.RemoveAt(position))
                    }
                } else {
                    launchUri(item.pkg)
                }
            }
        }
    }

    /**
     * Replaces the progress layout with the countdown row, and tapping the header skips the wait.
     * The footer shows whole seconds left, truncated, so 2999 ms shows 2.
     */
    fun showCountdown(activity: SafeAndVirusActivity) {
        binding.layoutRow.root.visibility = View.VISIBLE
        binding.progressLayout.root.visibility = View.GONE
        val header = binding.layoutRow
        header.headerLayout.setOnClickListener {
            Tracker.onClick(it)
            // Cancelling first stops onFinish from opening the result a second time.
            countDownTimer?.cancel()
            openResult(activity)
        }
        header.actionText.text = ResourceUtils.formatString(
            R.string.a_,
            retryCount
        )
        countDownTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                header.footerText.text = "${millisUntilFinished / 1000}"
            }

            override fun onFinish() {
                // The timer can outlive the screen, so the result opens only while the activity is
                // alive.
                if (ActivityUtils.isActivityAlive(activity)) {
                    openResult(activity)
                }
            }
        }
        // The preload placement's ad is requested before the countdown starts.
        startScan()
        countDownTimer?.start()
    }

    private fun openResult(activity: SafeAndVirusActivity) {
        // meta is null when the activity has no intent, and then the final launch is skipped,
        // though the bundle is still written.
        var meta = activity.intent?.let { LaunchUtils.parseIntent(it) }
        // Only the seventh field changes: it becomes the R.string.ji text when hasThreat, else
        // R.string.h9. Every other field is copied through unchanged.
        meta = meta?.let { it.copy(it.accountId, it.name, it.enabled, it.email, it.phone, it.avatarUrl, ResourceUtils.getString(if (hasThreat) R.string.ji else R.string.h9), it.country, it.city) }
        val bundle = BundleBuilder()
        bundle.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // The intent's params are added after the decoded pair. The value then read back under a
        // decoded key is handed to BundleWriter together with the whole bundle.
        LaunchUtils.putIntentParams(bundle, activity.intent)
        val value = bundle.build().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        BundleWriter.write(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value, bundle)
        meta?.let { LaunchUtils.launchActivity(activity, LastStepActivity::class.java, it, true) }
    }

    /**
     * Builds an intent from a decoded action, URI prefix and boolean extra key, appends the
     * package name to the URI, and starts it through intentLauncher so setupUi's result callback
     * sees the outcome.
     */
    private fun launchUri(pkg: String) {
        val intent =
            Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        intent.data = Uri.parse(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pkg)
        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        intentLauncher.launch(intent)
    }

    /**
     * Hides the progress view and shows the list panel with a clickable title that requests the
     * preload ad and opens the result. The bundle write below runs at once, not on tap.
     */
    private fun showSafeState(activity: SafeAndVirusActivity) {
        binding.progressLayout.root.visibility = View.GONE
        val panel = binding.headerLayout
        panel.root.visibility = View.VISIBLE
        panel.titleText.visibility = View.VISIBLE
        panel.titleText.text = getText(R.string.jh, null)
        panel.titleText.setOnClickListener {
            Tracker.onClick(it)
            startScan()
            openResult(activity)
        }
        val bundle = BundleBuilder()
        bundle.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        LaunchUtils.putIntentParams(bundle, activity.intent)
        val value = bundle.build().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        BundleWriter.write(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value, bundle)
    }

    private fun continueFlow(activity: SafeAndVirusActivity) {
        // For example, a Loaded state with two items sets hasThreat, so the list panel appears; an
        // empty list leads to the countdown instead.
        if (hasThreat) {
            showSafeState(activity)
        } else {
            showCountdown(activity)
        }
    }

    // Shows an interstitial if one is ready, otherwise goes on directly
    private fun showAdThenContinue(activity: SafeAndVirusActivity) {
        // A null result means no interstitial is ready for this placement, so the flow continues
        // without one.
        val ad = InterstitialManager.peekAd(AdConfigHolder.interstitialPlacement())
        if (ad != null) {
            ad.setAccountId(LaunchUtils.parseIntent(activity.intent).accountId)
            ad.setName(LaunchUtils.parseIntent(activity.intent).name)
            ad.handleError(object : AdCallback {
                override fun onDismissed(info: AdRequestInfo) {
                    // On dismissal, the third metadata field is set to true and written back into
                    // the activity's intent before continuing.
                    val updated = LaunchUtils.parseIntent(activity.intent).let { it.copy(it.accountId, it.name, true, it.email, it.phone, it.avatarUrl, it.bio, it.country, it.city) }
                    LaunchUtils.buildIntent(activity.intent, updated)
                    continueFlow(activity)
                }

                override fun onFail(info: AdRequestInfo) {
                    continueFlow(activity)
                }

                override fun onShown(info: AdRequestInfo) {
                    isFinished = true
                }

                override fun onUpdate(info: AdRequestInfo) {
                }
            })
            ad.showAd(activity)
        } else {
            continueFlow(activity)
        }
    }

    fun setupUi(activity: SafeAndVirusActivity) {
        registerBackHandler(activity)
        // Registration happens here during setup, because registering a launcher after the
        // activity has reached STARTED throws IllegalStateException.
        intentLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK from the launched screen sends Cleanup to the view model.
                viewModel.onAction(AppListAction.Cleanup.INSTANCE)
            }
        }
        activity.lifecycleScope.launch {
            viewModel.progress.collect { binding.progressLayout.progressIndicator.progress = it }
        }
        activity.lifecycleScope.launch {
            // An empty list skips both panels and goes straight to openResult after requesting the
            // preload ad.
            viewModel.empty.collect {
                if (it) {
                    startScan()
                    openResult(activity)
                }
            }
        }

        activity.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                when (state) {
                    AppListState.Loading.INSTANCE -> Unit
                    is AppListState.Loaded -> {
                        retryCount = state.selectedIndex
                        isScanning = state.loading
                        // Each Loaded state overwrites these fields, so continueFlow and
                        // openResult read the latest emission.
                        hasThreat = state.items.isNotEmpty()
                        val panel = binding.headerLayout
                        // The whole list is replaced and redrawn, so the position given to
                        // RemoveAt indexes the latest Loaded list.
                        adapter.setList(state.items)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            Tracker.onClick(it)
            activity.onBackPressedDispatcher.onBackPressed()
        }
        binding.headerLayout.recyclerList.adapter = adapter
        val animationView = binding.progressLayout.animationView
        // The animation polls isScanning as isDataReady. Its cancel callback records an analytics
        // event and moves on to the ad step only while the activity is alive.
        animationView.bindAnimation(
            AnimationProvider.scanAnimation(),
            isDataReady = { isScanning },
            cancel = {
                if (ActivityUtils.isActivityAlive(activity)) {
                    AnalyticsTracker.track(27)
                    showAdThenContinue(activity)
                }
            })
        animationView.playAnimation()
        // Reload is sent only after every collector is launched and the adapter is attached, so
        // the first emissions reach the UI.
        viewModel.onAction(AppListAction.Reload.INSTANCE)
    }

    private fun startScan() {
        AdCacheManager.requestAd(AdConfigHolder.preloadPlacement())
    }

    fun cancelCountdown() {
        // Because of the ?. call, this does nothing when no timer exists; nulling the field lets
        // showCountdown create a fresh one.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    // Back press asks for confirmation before leaving
    fun registerBackHandler(activity: SafeAndVirusActivity) {
        // The enabled callback overrides the default back behavior: the activity is not finished
        // here, and only the confirmation dialog is shown.
        activity.onBackPressedDispatcher.addCallback {
            val dialog = ConfirmDialog()
            dialog.setOnConfirmAction {
                if (!isFinished) {
                    val nameMeta = activity.intent?.let { LaunchUtils.parseIntent(it) }
                    AdPresenter.showAd(activity, nameMeta?.accountId, nameMeta?.name)
                }
            }
            dialog.showWithMessage(
                activity.supportFragmentManager,
                activity.getString(R.string.j1)
            )
        }
    }
}
