/*
 * Shows an about screen built with Jetpack Compose: onCreate configures the system bars with
 * ImmersionBar and hands ScreenContent to setContent, which layers a top bar, a centered header
 * and a bottom privacy link over a vertical gradient. Clicking the header's second text line flips
 * a string kept in Preferences between two values and toasts the result. The privacy link opens
 * PrivacyPolicyActivity with a value read from RemoteSettings, and the top bar's back icon
 * finishes the activity.
 */
package com.brisarel.app.options

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blankj.utilcode.util.ToastUtils
import com.brisarel.app.analytics2.RemoteSettings
import com.brisarel.app.composeui.ListLambdas
import com.brisarel.app.composeui.ThrottledClickableText
import com.brisarel.app.utils.OptionsHost
import com.brisarel.app.prefs.Preferences
import com.brisarel.app.text.StringDecoder
import com.brisarel.app.theme.AppScaffold
import com.brisarel.app.util.ResourceUtils
import com.brisarel.app.web.PrivacyPolicyActivity
import com.gyf.immersionbar.ImmersionBar
import com.mageapp.fileexplorer.production.R

class RegardingOurActivity : AppCompatActivity(), OptionsHost {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ImmersionBar collects the settings in this block and applies them to the window only
        // when init() runs, so init() must stay last; the transparent status bar is why TopBar
        // pads itself with statusBarsPadding.
        with(ImmersionBar.with(this, false)) {
            transparentStatusBar()
            navigationBarDarkIcon(true)
            navigationBarColor(R.color.q4)
            init()
        }

        setContent() {
            ScreenContent()
        }
    }

    @Preview
    @Composable
    fun ScreenContent() {
        // The four gradient stops are evenly spaced at 0, 1/3, 2/3 and 1 of the height: q5 fades
        // to q3 by one third, q3 fades to q4 by two thirds, and the repeated q4 keeps the last
        // third a solid colour.
        AppScaffold() {
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                colorResource(id = R.color.q5),
                                colorResource(id = R.color.q3),
                                colorResource(id = R.color.q4),
                                colorResource(id = R.color.q4),
                            )
                        )
                    ),

                topBar = {
                    TopBar()
                }

            ) {
                // AppHeader and PrivacyLink both fill the whole Box and overlap. The header
                // centers its column, while the link's column pushes its content to the bottom,
                // and PrivacyLink is drawn above the header because it comes second.
                Box(contentAlignment = Alignment.TopStart) {
                    AppHeader()
                    PrivacyLink()
                }
            }
        }
    }

    @Composable
    fun AppHeader() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(

            ) {
                Image(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    painter = painterResource(id = R.mipmap.h),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.height(30.dp))
                val appName = stringResource(id = R.string.app_name)
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = appName,
                    fontWeight = FontWeight.Bold,
                    fontSize = 24.sp,
                    color = colorResource(id = R.color.r2)
                )

                Spacer(modifier = Modifier.height(10.dp))
                ThrottledClickableText(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    onClick = {
                        // Switches the stored value between two settings and shows the new one
                        var value = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        if (Preferences.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == value) {
                            // Only a stored value equal to the first candidate switches to the
                            // second. Any other stored value leads to the first candidate being
                            // written, so repeated clicks alternate between the two.
                            value = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }
                        Preferences.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
                        ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value)
                    },
                    text = String.format(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        *arrayOf<Any?>(null)
                    ),
                    fontSize = 20.sp,
                    color = colorResource(
                        id = R.color.r3,
                    )
                )

                // The Box centers the column as a whole, so this trailing 70 dp gap lifts the
                // image and texts about 35 dp above the true center.
                Spacer(modifier = Modifier.height(70.dp))
            }
        }
    }

    @Composable
    fun PrivacyLink() {
        // Arrangement.Bottom places the link at the bottom of the full-size column, and the 40 dp
        // Spacer below it keeps the link that far above the bottom edge.
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.im),
                modifier = Modifier
                    .clickable {
                        // The page title passed on is the same im string shown as the link text.
                        // The target value is read from RemoteSettings inside the click lambda, so
                        // it reflects what that store holds at click time.
                        with(PrivacyPolicyActivity) {
                            PrivacyPolicyActivity.start(
                                this@RegardingOurActivity,
                                RemoteSettings.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                                ResourceUtils.getString(R.string.im)
                            )
                        }
                    },
                textAlign = TextAlign.Center,
                fontSize = 12.sp,
                color = colorResource(id = R.color.ai),
            )

            Spacer(modifier = Modifier.height(40.dp))
        }
    }

    @Composable
    fun TopBar() {
        // The r8 background with zero elevation draws no shadow between the bar and the content,
        // and the navigation icon's click calls finish(), so the back icon closes this screen.
        TopAppBar(
            modifier = Modifier.statusBarsPadding(),
            title = { ListLambdas.textLambda.invoke(currentComposer, 0) },
            navigationIcon = {
                IconButton(onClick = {
                    finish()
                },
                    content = { ListLambdas.iconLambda.invoke(currentComposer, 0) }
                )
            },

            backgroundColor = colorResource(R.color.r8),
            elevation = 0.dp
        )
    }



}
