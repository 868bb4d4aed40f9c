/*
 * Builds a Compose options screen inside an activity: a settings group (an image toggle and a row
 * that opens OptionsNtfActivity) sits above a support group of three rows that open a privacy
 * page, a decoded link and RegardingOurActivity. onCreate styles the system bars and then sets
 * OptionsScreen as the content, passing the view model's slotState down as the toggle state.
 * OptionsScreen lays out both groups in a Scaffold with a gradient background. Both groups reuse
 * IconTextRow for their headers and ClickableRow for their entries. A tap on the toggle writes in
 * order to the view model, then Preferences, then NotificationHelper.
 */
package com.brisarel.app.options

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brisarel.app.analytics2.RemoteSettings
import com.brisarel.app.composeui.StringIconLambdas
import com.brisarel.app.composeui.Toggle
import com.brisarel.app.utils.OptionsHost
import com.brisarel.app.navigation.HtmlText
import com.brisarel.app.navigation.IntentHelper
import com.brisarel.app.notification.NotificationHelper
import com.brisarel.app.prefs.Preferences
import com.brisarel.app.text.StringDecoder
import com.brisarel.app.theme.AppScaffold
import com.brisarel.app.util.ResourceUtils
import com.brisarel.app.web.PrivacyPolicyActivity
import com.mageapp.fileexplorer.production.R

/**
 * The composables are member functions so their click handlers can use this activity as the
 * Context and reach viewModel.
 */
class OptionsActivity : AppCompatActivity(), OptionsHost {

    /**
     * Obtained through the viewModels delegate, so it is scoped to this activity and survives
     * configuration changes; slotState feeds the toggle image and onEvent receives each toggle.
     */
    private val viewModel: SlotViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ImmersionBar makes the system bars transparent with dark navigation icons; init applies
        // the settings, so it has to come after the configuration calls.
        com.gyf.immersionbar.ImmersionBar.with(this, false).apply {
            transparentBar()
            navigationBarDarkIcon(true)
            init()
        }

        setContent {
            // enabled is true only when the stored preference string equals the decoded comparison
            // string; toggle is viewModel.slotState, handed down through SettingsContent to
            // ThemeToggleRow.
            OptionsScreen(
                enabled = Preferences.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ==
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                onToggle = { },
                onClick =  {

                },
                toggle = viewModel.slotState
            )
        }
    }

    @Composable
    fun OptionsScreen(enabled:Boolean,onToggle: (Boolean)->Unit, onClick: () -> Unit, toggle: Toggle) {
        AppScaffold.Theme {
            // The gradient runs top to bottom through q5, q3 and two stops of q4, so the lower
            // half of the screen stays in the q4 colour.
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                colorResource(R.color.q5),
                                colorResource(R.color.q3),
                                colorResource(R.color.q4),
                                colorResource(R.color.q4)
                            )
                        )
                    ),
                topBar = {
                    TopBar()
                },
                content = { innerPadding ->
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(innerPadding)
                            .padding(horizontal = 28.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        /** Settings Section **/
                        SettingsContent(toggle = toggle, modifier = Modifier.weight(1.1f))

                        /** Support Section **/
                        SupportSection(modifier = Modifier.weight(3f))

                    }
                })
        }
    }

    //<editor-fold desc="Section Settings">

    @Composable
    fun SettingsContent(toggle: Toggle, modifier: Modifier) {
        // This header is emitted straight into OptionsScreen's Column, not into the weighted
        // Column below, so it takes its natural height. The weighted Columns of SettingsContent
        // (1.1) and SupportSection (3) then split the remaining height: 1.1/4.1 is about 27% and
        // 3/4.1 about 73%.
        IconTextRow(
            R.drawable.ek, R.string.hb,
            modifier = Modifier.padding(top = 30.dp)
        );

        // The modifier passed in carries the weight from OptionsScreen and is applied here, not to
        // the header row.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The fixed 60 dp boxes give the toggle row and the notification row equal heights and
            // bound the fillMaxSize used inside each row.
            Box(modifier = Modifier.height(60.dp), contentAlignment = Alignment.TopStart) {
                ThemeToggleRow(toggle = toggle)
            }

            Box(modifier = Modifier.height(60.dp), contentAlignment = Alignment.TopStart) {
                ClickableRow(
                    stringResource(R.string.hv),
                    Modifier.clickable {
                        // Opens OptionsNtfActivity through IntentHelper with no extras.
                        IntentHelper.startActivityWithExtras(this@OptionsActivity,
                            OptionsNtfActivity::class.java, null, false
                        )
                    }
                )
            }
        }
    }

    /**
     * Lays out a label and an image switch in a row that fills its 60 dp box; the image both shows
     * the toggle state and changes it.
     */
    @Composable
    fun ThemeToggleRow(toggle: Toggle) {

        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.hw),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)
                    .padding(
                        start = 30.dp
                    ),
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )

            // eh is shown while toggle.enabled is true and ei while it is false.
            val image =
                if (toggle.enabled) R.drawable.eh else R.drawable.ei



            // clickable with a null indication and its own interaction source draws no ripple, so
            // the image swap is the only visible feedback.
            Image(
                painter = painterResource(id = image),
                contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                modifier = Modifier
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null
                    ) {
                        // The event, the stored flag and the notification branch each read the
                        // negation of toggle.enabled, which holds only if toggle.enabled does not
                        // change between these reads. With enabled false, the view model receives
                        // Toggle(true), true is stored and the notification is updated. With
                        // enabled true, Toggle(false) is sent, false is stored and the
                        // notification is cancelled.
                        viewModel.onEvent(Setting.Toggle(!toggle.enabled))
                        Preferences.putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), !toggle.enabled)
                        if (!toggle.enabled) {
                            NotificationHelper.updateNotification()
                        } else {
                            NotificationHelper.cancelNotification()
                        }
                    }
                    .align(Alignment.CenterVertically)
                    .padding(end = 30.dp)
            )
        }
    }


    //</editor-fold>

    @Composable
    fun TopBar() {

        // The title and navigation icon content come from StringIconLambdas, invoked with the
        // current composer. The icon button leaves the screen by finishing the activity. Zero
        // elevation keeps the r8 bar flat against the gradient.
        TopAppBar(
            title = { StringIconLambdas.textLambda.invoke(currentComposer, 0) },
            modifier = Modifier.statusBarsPadding(),
            navigationIcon = {
                IconButton(onClick = { finish() }, content = { StringIconLambdas.iconLambda.invoke(currentComposer, 0) })
            }, backgroundColor = colorResource(R.color.r8), elevation = 0.dp
        )
    }

    //<editor-fold desc="Section Support">
    @Composable
    fun SupportSection(modifier: Modifier) {
        // As in SettingsContent, this header lands in OptionsScreen's Column above the weighted
        // support Column.
        IconTextRow(R.drawable.el, R.string.i4, modifier = Modifier)

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Each of the three boxes has weight 1, so each row gets a third of the support
            // Column's height.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                ClickableRow(
                    title = stringResource(R.string.im),
                    modifier = Modifier.clickable {
                        // Opens PrivacyPolicyActivity with a value read from RemoteSettings under
                        // a decoded key, and passes the row's own title string im as the last
                        // argument.
                        PrivacyPolicyActivity.start(
                            this@OptionsActivity,
                            RemoteSettings.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                            ResourceUtils.getString(R.string.im)
                        )
                    }
                )
            }

            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                ClickableRow(
                    title = stringResource(R.string.cv),
                    modifier = Modifier.clickable {
                        // Hands IntentHelper a decoded string together with the text of
                        // R.string.h7 from HtmlText.
                        IntentHelper.openUriOrToast(
                            this@OptionsActivity,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            HtmlText.getText(R.string.h7, null)
                        )
                    }
                )
            }

            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                ClickableRow(
                    title = stringResource(R.string.a3),
                    modifier = Modifier.clickable {
                            // Opens RegardingOurActivity with no extras, in the same way as the
                            // notification row.
                            IntentHelper.startActivityWithExtras(
                        this@OptionsActivity,
                        RegardingOurActivity::class.java, null, false
                    )
                    }
                )
            }

        }
    }
    //</editor-fold>

    //<editor-fold desc="Common Composables">
    @Composable
    fun IconTextRow(iconId: Int, textId: Int, modifier: Modifier) {
        // The two 16 dp spacers put a fixed gap before and after the icon; the caller's modifier
        // is applied only to the Row.
        Row(
            modifier = modifier, horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.width(16.dp))

            Image(
                painter = painterResource(iconId),
                contentDescription = null
            )

            Spacer(modifier = Modifier.width(16.dp))

            Text(
                text = stringResource(textId),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
    /**
     * Draws a full-width entry. The caller's modifier, usually a clickable, comes before
     * fillMaxSize, so the whole area of the enclosing box responds to taps.
     */
    @Composable
    fun ClickableRow(title: String, modifier: Modifier) {
        Row(
            modifier = modifier
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1 lets the title take all the width left after the arrow, which pushes the eg
            // image to the end. The 30 dp paddings match ThemeToggleRow, so both kinds of row line
            // up.
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)
                    .padding(start = 30.dp),
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            Image(
                painter = painterResource(id = R.drawable.eg),
                contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 30.dp)
            )
        }
    }

    //</editor-fold>
}
