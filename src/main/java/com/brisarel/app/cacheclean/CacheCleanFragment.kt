/*
 * Runs a cache-clean screen from one state flow in CacheMgrViewModel. The fragment draws each
 * Effect it collects, and user taps and animation ends send UiState values back. The flow goes
 * from a scanning animation to a result list with a clean button, then a cleaning animation, then
 * an interstitial step, and ends by launching LastStepActivity with the parsed launch data.
 * permissionGranted is set once the interstitial reports onShown; from then on, confirming the
 * back dialog no longer shows an ad. The lifecycle overrides call Tracker before super.
 */
package com.brisarel.app.cacheclean

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.applog.tracker.Tracker
import com.brisarel.app.analytics2.AdPresenter
import com.brisarel.app.analytics2.LaunchUtils.buildIntent
import com.brisarel.app.analytics2.LaunchUtils.launchActivity as launchFromFragment
import com.brisarel.app.analytics2.LaunchUtils.parseIntent
import com.brisarel.app.ads.AdCallback
import com.brisarel.app.ads.AdRequestInfo
import com.brisarel.app.binding.MainScreenBinding
import com.brisarel.app.cacheclean.adapter.MultiTypeAdapter
import com.brisarel.app.cacheclean.dialog.ConfirmDialog
import com.brisarel.app.clean.AdCacheManager
import com.brisarel.app.format.SizeFormatter
import com.brisarel.app.interstitial.InterstitialManager
import com.chad.library.adapter.base.entity.node.BaseNode
import com.brisarel.app.anim.AnimationProvider
import com.brisarel.app.media.bindAnimation
import com.brisarel.app.media.shake
import com.brisarel.app.analytics.AnalyticsTracker
import com.brisarel.app.res.LastStepActivity
import com.brisarel.app.text.StringDecoder
import com.brisarel.app.viewbinding.FragmentBindingDelegate
import com.brisarel.app.adconfig.AdConfigHolder
import com.mageapp.fileexplorer.production.R

class CacheCleanFragment : Fragment(R.layout.a3) {
    private val binding: MainScreenBinding by FragmentBindingDelegate(MainScreenBinding::class.java)

    private val viewModel:CacheMgrViewModel by viewModels()
    /**
     * The adapter's callback sends the updated size list back as UiState.Items, so list changes
     * reach the view model without the fragment keeping its own copy.
     */
    private val adapter by lazy {
        MultiTypeAdapter { sizeList ->
            viewModel.dispatch(UiState.Items(sizeList))
        }
    }
    /**
     * Starts false and becomes true only in the interstitial's onShown callback. While it is
     * false, confirming the back dialog shows an ad through AdPresenter.
     */
    private var permissionGranted: Boolean=false

    override fun onHiddenChanged(hidden: Boolean) {
        Tracker.onHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden)

    }
    override fun onPause() {
        Tracker.onPause(this);
        super.onPause()
    }

    override fun onResume() {
        Tracker.onResume(this)
        super.onResume();
    }
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener(::onBackClicked)
        // The callback is tied to viewLifecycleOwner, so it is removed along with the view. While
        // the state is Effect.Notice, when the cleaning animation runs, back shows a toast; in any
        // other state it opens the confirm dialog.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            if (viewModel.uiStateFlow.value is Effect.Notice) {
                ToastUtils.showShort(getString(R.string.b5))
            } else {
                val msg = getString(R.string.j1)
                val dialog = ConfirmDialog().apply {
                    setOnConfirmAction {
                        activity?.let { activity ->
                            if (!permissionGranted) {
                                // The launch data is parsed from the activity intent twice, once
                                // for accountId and once for name; if there is no intent, both
                                // arguments are null.
                                AdPresenter.showAd(activity,
                                    activity.intent?.let { parseIntent(it) }?.accountId,
                                    activity.intent?.let { parseIntent(it) }?.name)
                            }
                        }
                    }
                }
                dialog.showWithMessage(
                    childFragmentManager,
                    msg
                )
            }
        }

        with(binding) {
            listView.adapter = adapter
            listView.itemAnimator = null
            button.shake()
            button.setOnClickListener(::onCleanClicked)
            // Preloads the interstitial under the same key that requestPermissions later peeks and
            // StorageCheck polls, so it can load while scanning and cleaning play.
            activity?.let { InterstitialManager.load(it, AdConfigHolder.interstitialKey()) }

        }
        // launchWhenStarted suspends collection while the view is below STARTED, so views are not
        // changed and animations are not started in the background.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.uiStateFlow.collect {
                when (it) {
                    is Effect.Finished -> showScanningState()
                    is Effect.Progress -> {
                        showResults(it.items)
                        showCacheSize(it.counter)
                    }

                    is Effect.Counted -> showCacheSize(it.counter)
                    is Effect.Notice -> {
                        // On Notice, the ad for the preload key is requested before the cleaning
                        // animation starts.
                        checkPermission()
                        showCleaning(it.items, it.message)
                    }

                    is Effect.Text -> {
                        openLastStep(it.text)
                    }

                    is Effect.Dismissed -> {
                        // Every path of requestPermissions that reaches the ad check ends in a
                        // Loading dispatch. This happens directly when no ad is cached, or from
                        // onFail or onDismissed.
                        requestPermissions()
                    }
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Tracker.setUserVisibleHint(this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
    }

    private fun onBackClicked(view: View) {
        Tracker.onClick(view)
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun onCleanClicked(view: View) {
        Tracker.onClick(view)
        // Sends the adapter's full current data list together with the decoded message, so the
        // view model gets whatever the list holds at tap time.
        val selected = adapter.data
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewModel.dispatch(UiState.Partial(selected, message))
    }

    fun checkPermission() {
        activity?.let {
            AdCacheManager.requestAd(AdConfigHolder.preloadKey())
        }
    }

    fun requestPermissions() {
        val context = activity ?: return
        // Returns without showing an ad or dispatching anything if the activity is not alive.
        if (!com.blankj.utilcode.util.ActivityUtils.isActivityAlive(context)) return
        // A null result means no interstitial is ready under the key, so the flow moves straight
        // on to requestClear.
        val ad = InterstitialManager.peekAd(AdConfigHolder.interstitialKey())
        if (ad != null) {
            ad.setAccountId(parseIntent(context.intent)!!.accountId)
            ad.setName(parseIntent(context.intent)!!.name)
            ad.handleError(object : AdCallback {
                override fun onFail(info: AdRequestInfo) {
                    requestClear()
                }

                override fun onUpdate(info: AdRequestInfo) {

                }

                override fun onShown(info: AdRequestInfo) {
                    // Sets the flag so that a later back-press confirm does not show another ad.
                    permissionGranted = true
                }

                override fun onDismissed(info: AdRequestInfo) {
                    // Copies the parsed launch data with its third field set to true. buildIntent
                    // then receives it together with the activity intent.
                    val launchUtils = parseIntent(context.intent)!!.let { it.copy(it.accountId, it.name, true, it.email, it.phone, it.avatarUrl, it.bio, it.country, it.city) }
                    buildIntent(context.intent, launchUtils)
                    requestClear()
                }
            })

            ad.showAd(context)
        } else {
            requestClear()
        }
    }

    fun requestClear() {
        viewModel.dispatch(UiState.Loading.INSTANCE)
    }

    fun openLastStep(string: String) {
        val activity = activity ?: return
        // Puts the Effect.Text string into avatarUrl and a formatted junk size into bio. If there
        // is no intent or no parsed data, the method returns without launching.
        val mCurrentUserDetail = activity.intent?.let { parseIntent(it) }?.apply {
            avatarUrl = string
            // junkSummary.second is formatted by SizeFormatter with two decimals and inserted into
            // the R.string.eg template.
            bio = getString(R.string.eg, SizeFormatter.format(viewModel.junkSummary.second, decimals = 2))
        } ?: return
        AnalyticsTracker.track(1)
        launchFromFragment(this, LastStepActivity::class.java, mCurrentUserDetail, true)
        this.activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Only the Long part of the pair is displayed; the Int part is not used here.
     */
    fun showCacheSize(pair: Pair<Int, Long>) {
        binding.headerRow.firstText.text = SizeFormatter.formatStyled((pair.second),
            14.0f,
            2)
    }

    /**
     * Hides the scanning and cleaning layouts, shows the list and the clean button, then replaces
     * the list contents.
     */
    fun showResults(items: List<BaseNode>) {
        with(binding) {
            progressLayout.visibility = View.GONE
            contentLayout.visibility = View.GONE
            contentScrollView.visibility = View.VISIBLE
            button.visibility = View.VISIBLE

            adapter.setList(items)
        }
    }

    fun showCleaning(
        items: List<BaseNode>,
        message: String
    ) {
        with(binding) {
            progressLayout.visibility = View.GONE
            button.visibility = View.GONE
            contentScrollView.visibility = View.GONE
            contentLayout.visibility = View.VISIBLE

            // StorageCheck takes the slot that isDataReady fills for scanning. It ignores its Int
            // argument and reports whether an interstitial is cached for the key. On completion,
            // the items and message are sent on as UiState.Complete.
            buttonProgressAnimation.bindAnimation(AnimationProvider.cleaningAnimation(),
                StorageCheck,
                onComplete = {
                    viewModel.dispatch(UiState.Complete(items,
                        message))
                },
                cancel = {
                    if (isAdded) {
                        // Cancel dispatches only while the fragment is attached, so a cancel
                        // during teardown does not reset the view model.
                        viewModel.dispatch(UiState.Initial.INSTANCE)
                    }
                })

            buttonProgressAnimation.playAnimation()
        }


    }

    fun showScanningState() {
        with(binding) {
            progressLayout.visibility = View.VISIBLE
            contentLayout.visibility = View.GONE
            contentScrollView.visibility = View.GONE
            button.visibility = View.GONE
            // Scanning is gated by isDataReady and dispatches Closed when it completes. A cancel
            // while attached dispatches Empty instead.
            progressAnimation.bindAnimation(
                AnimationProvider.scanningAnimation(),
                isDataReady = {
                    viewModel.isDataReady()
                },
                onComplete = {
                    viewModel.dispatch(UiState.Closed.INSTANCE)
                },
                cancel = {
                    if (isAdded) {
                        viewModel.dispatch(UiState.Empty.INSTANCE)
                    }
                }
            )
            progressAnimation.playAnimation()
        }
    }

}
