/*
 * Renders an edge-to-edge Compose settings screen of three on/off rows, each backed by one Boolean
 * of the view model's FlagState. onCreate sets up the system bars and hands viewModel.uiState to
 * SettingsScreen. SettingsScreen lays out a gradient Scaffold with TopBar and a white rounded card
 * of OptionRow entries. Tapping a row's image sends the negated flag to the view model through
 * onEvent, then writes the same negated value to Preferences, so the view model and the stored
 * setting receive the same value.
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brisarel.app.composeui.DialogLambdas
import com.brisarel.app.composeui.FlagState
import com.brisarel.app.utils.OptionsHost
import com.brisarel.app.prefs.Preferences
import com.brisarel.app.text.StringDecoder
import com.brisarel.app.theme.AppTheme
import com.gyf.immersionbar.ImmersionBar
import com.mageapp.fileexplorer.production.R

class OptionsNtfActivity : AppCompatActivity(), OptionsHost {

    /**
     * Obtained through viewModels(), so the instance is scoped to this activity and survives
     * configuration changes such as rotation.
     */
    private val viewModel by viewModels<OptionsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the system bars transparent with dark navigation-bar icons; the settings chained
        // before init() take effect when init() runs, so it stays last.
        ImmersionBar.with(this, false).apply {
            transparentBar()
            navigationBarDarkIcon(true)
            init()
        }

        setContent {
            // The FlagState is passed down once, and each row reads its own flag from it during
            // composition.
            SettingsScreen(viewModel.uiState)
        }
    }

    @Composable
    fun TopBar() {
        // Content draws behind the transparent status bar set in onCreate, so this padding keeps
        // the bar's title and icon below it.
        val statusBarModifier = Modifier.statusBarsPadding()
        // Title and navigation icon content come from shared DialogLambdas invoked with the
        // current composer; tapping the icon calls finish(), and zero elevation draws no shadow
        // under the bar.
        TopAppBar(
            title = { DialogLambdas.textLambda.invoke(currentComposer, 0) },
            modifier = statusBarModifier,
            navigationIcon = {
                IconButton(onClick = { finish() }, content = { DialogLambdas.iconLambda.invoke(currentComposer, 0) })
            },
            backgroundColor = colorResource(R.color.r8),
            elevation = 0.dp
        )
    }

    /**
     * Draws one row of fixed 65dp height: a title, an optional description and a state image
     * chosen by value. The caller's modifier is applied only to the image, so a click handler it
     * carries responds to taps on the image, not on the whole row.
     */
    @Composable
    fun OptionRow(title: String, description: String, value: Boolean, modifier: Modifier) {
        Box(
            Modifier.height(65.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the text column all width left after the image, which pushes
                // the image to the end edge.
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f)
                        .padding(start = 30.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = title,
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                    // A blank description, empty or whitespace only, skips the second Text, as the
                    // middle row does by passing an empty string.
                    if (!description.isBlank())
                        Text(
                            text = description,
                            color = colorResource(R.color.r3),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium
                        )
                }
                val drawable = if (value) R.drawable.eh else R.drawable.ei
                Image(
                    painter = painterResource(drawable),
                    contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    modifier = modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 30.dp)
                )
            }
        }
    }

    /**
     * Builds the screen inside AppTheme. The gradient has four evenly spaced stops; q4 fills both
     * of the last two, so the bottom third is one solid color.
     */
    @Composable
    fun SettingsScreen(state: FlagState) {
        AppTheme {
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                colorResource(R.color.q5),
                                colorResource(R.color.q3),
                                colorResource(R.color.q4),
                                colorResource(R.color.q4),
                            )
                        )
                    ),
                topBar = {
                    TopBar()
                },
            ) { paddingValues ->
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The two padding calls add up to 16dp horizontal and 30dp vertical space
                    // outside the card. background and clip use the same 22dp shape, so both the
                    // white fill and the rows are cut to the rounded corners.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 20.dp)
                            .padding(vertical = 10.dp)
                            .background(Color.White, RoundedCornerShape(22.dp))
                            .clip(RoundedCornerShape(22.dp)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Each row captures its flag in a local val during composition, and its
                        // click handler negates that captured value: with first = true a tap sends
                        // OptionOff(false) and stores false.
                        val first = state.first
                        OptionRow(
                            title = stringResource(R.string.eh),
                            description = stringResource(R.string.ix),
                            value = first,
                            modifier = Modifier
                                .clickable(interactionSource = MutableInteractionSource(), indication = null) {
                                    // The view model is told first, then the same value is
                                    // persisted under the key returned by StringDecoder.decode.
                                    viewModel.onEvent(Option.OptionOff(!first))
                                    Preferences.putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), !first)
                                }
                        )
                        // The second row passes no description, so only its title shows; its
                        // toggle goes through OptionAuto.
                        val second = state.second
                        OptionRow(
                            title = stringResource(R.string.ip),
                            description = "",
                            value = second,
                            modifier = Modifier
                                .clickable(interactionSource = MutableInteractionSource(), indication = null) {
                                    viewModel.onEvent(Option.OptionAuto(!second))
                                    Preferences.putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), !second)
                                }
                        )
                        // The third row toggles through OptionOn, keeping the same
                        // event-then-store order as the other two rows.
                        val third = state.third
                        OptionRow(
                            title = stringResource(R.string.a6),
                            description = stringResource(R.string.iy),
                            value = third,
                            modifier = Modifier
                                .clickable(interactionSource = MutableInteractionSource(), indication = null) {
                                    viewModel.onEvent(Option.OptionOn(!third))
                                    Preferences.putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), !third)
                                }
                        )
                    }
                }
            }
        }
    }
}
