/*
 * Shows a full-screen Compose page with an illustration, a top bar and a clean button, and runs a
 * cache refresh once storage access is in place. A tap goes through requestStoragePermission,
 * which uses the all-files access screen on Android 11 and above and runtime permissions below it.
 * Two activity-result launchers carry the flow on after the user returns. cleanCache and
 * onViewCreated each write a bundle built from fixed pairs and the host activity's intent, and
 * cleanCache then sends a Refresh event to a view model scoped to the host activity. Lifecycle and
 * visibility callbacks are forwarded to Tracker before the superclass runs.
 */
package com.brisarel.app.cleancache

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.applog.tracker.Tracker
import com.brisarel.app.appbar.CacheCleanButton
import com.brisarel.app.appbar.TopBar
import com.brisarel.app.appbar.VerticalSpacer
import com.brisarel.app.bundle.BundleBuilder
import com.brisarel.app.bundle.BundleWriter
import com.brisarel.app.analytics2.LaunchUtils.putIntentParams
import com.brisarel.app.permission.PermissionChecker
import com.brisarel.app.storage2.StorageAccessHelper
import com.brisarel.app.text.StringDecoder
import com.brisarel.app.theme.ColorTheme
import com.brisarel.app.ui.cache_clean.CacheCleanViewModel
import com.brisarel.app.ui.cache_clean.CacheEvent
import com.brisarel.app.util.IntentUtils
import com.mageapp.fileexplorer.production.R
import java.util.Locale

class CacheCleanFragment : Fragment() {

    /**
     * Scoped to the host activity, so the instance outlives this fragment and is shared with
     * anything else that asks the activity for it.
     */
    private val viewModel by activityViewModels<CacheCleanViewModel>()

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment is started. It runs cleanCache after the result is handed to onManageStorageResult,
     * whatever that result was.
     */
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        StorageAccessHelper.onManageStorageResult(requireActivity(), it)
        cleanCache()
    }

    /**
     * Only launched from the Android 11+ branch of requestStoragePermission. If access was not
     * granted on return, nothing happens and the user must tap again. Below Android 13, a granted
     * result goes on to launchSettingsPage, whose own launcher then runs cleanCache.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    val manageStorageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (StorageAccessHelper.isExternalStorageManager()) {
            if (!StorageAccessHelper.isAndroid13OrAbove()) {
                launchSettingsPage()
            } else {
                cleanCache()
            }
        }
    }

    /**
     * Box children draw in order, so TopBar, placed last, sits above the centred illustration and
     * the bottom-aligned button. The label is upper-cased with Locale.ROOT so the result does not
     * vary with the device locale.
     */
    @Composable
    fun BottomBarContent(onBackClick: () -> Unit, onCleanClick: () -> Unit) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorTheme.background())
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            IllustrationContent(modifier = Modifier.align(Alignment.Center))
            CacheCleanButton(
                modifier = Modifier
                    .padding(horizontal = 15.dp, vertical = 30.dp)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                text = stringResource(id = R.string.b0).uppercase(Locale.ROOT),
                onClick = onCleanClick
            )
            TopBar(
                title = stringResource(id = R.string.ef),
                onBackClick = onBackClick
            )
        }
    }

    /**
     * Stacks image, title and subtitle from the top with 20 dp and 10 dp gaps. The 60 dp side
     * padding narrows the width the centred text wraps within.
     */
    @Composable
    fun IllustrationContent(modifier: Modifier = Modifier) {
        Column(
            modifier = modifier.padding(horizontal = 60.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.f5),
                contentDescription = null
            )
            20.dp.VerticalSpacer()
            Text(
                text = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                color = Color(0xFF333333)
            )
            10.dp.VerticalSpacer()
            Text(
                text = stringResource(id = R.string.jo),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                color = Color(0xFF999999)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The back click goes through the activity's back dispatcher, so any registered back
        // callbacks still run.
        return ComposeView(requireContext()).apply {
            setContent {
                BottomBarContent(
                    onBackClick = {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    },
                    onCleanClick = {
                        requestStoragePermission()
                    }
                )
            }
        }
    }

    /**
     * On Android 11+ without all-files access, this opens the system screen. With access, it goes
     * to launchSettingsPage below 13 and cleans at once on 13+. Below 11, it requests runtime
     * storage permissions instead.
     */
    private fun requestStoragePermission() {
        if (StorageAccessHelper.isAndroid11OrAbove()) {
            if (!StorageAccessHelper.isExternalStorageManager()) {
                var intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The package name is appended to a decoded prefix so the intent data points at
                // this app's own entry.
                intent.data = Uri.parse(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + requireActivity().packageName)
                // Falls back to an intent with no data, built from a second decoded action, when
                // IntentUtils reports the first as not resolvable.
                if (!IntentUtils.isResolvable(intent)) {
                    intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                manageStorageLauncher.launch(intent)
            } else {
                if (!StorageAccessHelper.isAndroid13OrAbove()) {
                    launchSettingsPage()
                } else {
                    cleanCache()
                }
            }
        } else {
            // A denied request only shows a toast, and cleanCache is not called.
            PermissionChecker.get(requireActivity())
                .request(*StorageAccessHelper.getStoragePermissions())
                .onResult { success, _, _ ->
                    if (success) {
                        cleanCache()
                    } else {
                        ToastUtils.showShort(R.string.jp)
                    }
                }
        }

    }

    /**
     * The result arrives in settingsLauncher, which then runs cleanCache.
     */
    private fun launchSettingsPage() {
        StorageAccessHelper.launchDataTreePicker(settingsLauncher)
    }

    /**
     * The bundle holds two fixed pairs plus parameters taken from the host activity's intent. One
     * value read back from the built bundle is passed, with the builder, to BundleWriter.write.
     * Refresh is sent only after that write.
     */
    private fun cleanCache() {
        val builder = BundleBuilder().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            putIntentParams(this, requireActivity().intent)
        }
        builder.build()
            .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .let {
                BundleWriter.write(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it, builder)
            }
        viewModel.onEvent(CacheEvent.Refresh.INSTANCE)
    }

    /**
     * Each lifecycle hook below reports to Tracker before calling super.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        Tracker.onHiddenChanged(this, hidden)
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        Tracker.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        Tracker.onResume(this)
        super.onResume()
    }

    /**
     * Writes the same kind of bundle as cleanCache but sends no Refresh event, so showing the
     * screen does not by itself trigger a refresh.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val builder = BundleBuilder().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            putIntentParams(this, requireActivity().intent)
        }
        builder.build()
            .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .let {
                BundleWriter.write(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it, builder)
            }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Tracker.setUserVisibleHint(this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
    }
}
