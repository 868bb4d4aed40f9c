/*
 * Renders the app's Compose splash screen and sends navigation intents to SplashViewModel.
 * onCreate styles the system bars, requests one runtime permission on Android 13 and above, then
 * draws SplashScreen from the view model's UI state. The logo is always drawn. While the state is
 * loading, a progress bar is laid over it and an ActivityDestination is dispatched. Otherwise, if
 * the footer flag is set, a start button and a privacy-policy link are shown instead.
 * SplashViewModel is the only state shared between the composables and the activity, and every
 * user or loading action goes through its dispatch method.
 */
package com.brisarel.app.splash

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blankj.utilcode.util.Utils
import com.brisarel.app.analytics2.RemoteSettings
import com.brisarel.app.utils.OptionsHost
import com.brisarel.app.modifier.ModifierExt
import com.brisarel.app.permission.PermissionChecker
import com.brisarel.app.screen.SplashColors
import com.brisarel.app.state.SplashState
import com.brisarel.app.storage2.StorageAccessHelper
import com.brisarel.app.text.StringDecoder
import com.brisarel.app.util.ResourceUtils
import com.brisarel.app.web.PrivacyPolicyActivity
import com.gyf.immersionbar.ImmersionBar
import com.mageapp.fileexplorer.production.R

class SplashActivity : OptionsHost, AppCompatActivity() {

    /**
     * Created lazily by viewModels() and scoped to this activity, so the same instance survives
     * configuration changes and is shared by every composable below.
     */
    val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val systemBars = ImmersionBar.with(this, false)
        systemBars.transparentStatusBar()
        systemBars.statusBarDarkFont(true)
        systemBars.navigationBarColor(R.color.rd)
        systemBars.navigationBarDarkIcon(true)
        // ImmersionBar only applies the bar settings when init() is called, so this call has to
        // stay after all the configuration calls above it.
        systemBars.init()

        // The permission name comes from StringDecoder. The request is made only when the API
        // check passes and the permission is not already held, so a device that has granted it is
        // never prompted again.
        if (StorageAccessHelper
                .isAndroid13OrAbove() && !PermissionChecker
                .hasPermission(Utils.getApp(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ) {
            // The callback ignores its arguments, so the result has no effect on the screen.
            // setContent below runs whatever the user decides.
            PermissionChecker.with(this)
                .permission(StringDecoder.decode(byteArrayOf(), byteArrayOf())).request { _, _, _ ->
                    // The request result is not used.
                }
        }
        setContent {
            SplashScreen(viewModel.getUiState())
        }
    }

    @Composable
    fun PrivacyFooter() {
        // Bottom arrangement pushes the button, link and spacers to the lower edge, over the
        // centred logo drawn beneath them.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Padding comes first in the chain, so the gradient is painted inside the 20dp side
            // margins. The background and the button share the same 24dp shape, so the gradient
            // and the button outline have matching rounded corners.
            TextButton(
                onClick = {
                    viewModel.dispatch(SplashDestination.EmptyDestination.instance)
                },
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .height(48.dp)
                    .let {
                        ModifierExt.decorate(it)
                    }
                    .background(
                        Brush.horizontalGradient(
                            colors = listOf(
                                colorResource(id = R.color.aj),
                                colorResource(id = R.color.ai),
                            )
                        ),
                        shape = RoundedCornerShape(24.dp),
                    ),
                shape = RoundedCornerShape(24.dp),
                content = SplashColors.content,
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Builds one string from two coloured spans, with a space appended after the first.
            // The clickable modifier applies to the whole Text, so tapping either span opens the
            // policy screen.
            Text(
                buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(id = R.color.r2)
                        )
                    ) {
                        append(
                            "${stringResource(id = R.string.jl)} "
                        )
                    }
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(id = R.color.cr)
                        )
                    ) {
                        append(stringResource(id = R.string.im))
                    }
                },
                modifier = Modifier
                    .clickable {
                        // Passes the value RemoteSettings holds for the decoded key, with the
                        // R.string.im text as the second argument, the same text shown in the
                        // link's second span.
                        PrivacyPolicyActivity.start(
                            this@SplashActivity,
                            RemoteSettings
                                .getString(
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    )
                                ),
                            ResourceUtils.getString(R.string.im)
                        )
                    },
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(30.dp))
        }
    }

    @Composable
    fun SplashLogo() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.h),
                    contentDescription = null
                )

                Spacer(modifier = Modifier.height(36.dp))

                Text(
                    text = stringResource(id = R.string.app_name),
                    color = colorResource(id = R.color.r2),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.align(Alignment.CenterHorizontally)

                )

                // The trailing 70dp spacer is part of the column's height when the Box centres it,
                // so the image and name appear shifted upward by about half that amount.
                Spacer(modifier = Modifier.height(70.dp))

            }
        }

    }

    @Composable
    fun LoadingBar(progress: Int) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The progress value is divided by a float, so 45 becomes 0.45f rather than being
            // truncated by integer division.
            LinearProgressIndicator(
                progress = progress / 100f,
                color = colorResource(id = R.color.aj),
                backgroundColor = colorResource(id = R.color.r2)
            )

            // Keeps the bar 50dp above the bottom edge.
            Spacer(modifier = Modifier.height(50.dp))


        }

    }

    @Composable
    fun SplashScreen(state: SplashState) {
        Scaffold { paddingValues ->
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // Drawn first, so the loading bar or footer composed after it paints on top.
                SplashLogo()
                // isLoading takes precedence. When it is true, the footer is not shown even if
                // showPrivacyFooter is set, and when both are false only the logo remains.
                if (state.isLoading) {
                    LoadingBar(state.progress)
                    // Keyed on Unit, so the dispatch runs once when this branch enters
                    // composition, not on each progress change. It would run again only if the
                    // loading branch left composition and came back.
                    LaunchedEffect(key1 = Unit,) {
                        viewModel.dispatch(
                            SplashDestination.ActivityDestination(
                                this@SplashActivity
                            )
                        )
                    }
                } else if (state.showPrivacyFooter) {
                    PrivacyFooter()
                }
            }
        }
    }
}
