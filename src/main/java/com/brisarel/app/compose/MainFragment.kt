/*
 * Shows a home screen built entirely in Jetpack Compose inside a Fragment, listing menu entries
 * taken from ToolMenu. The Composable functions nest one inside another: the background box holds
 * a full-width image and a Scaffold, the Scaffold holds TopBar, and its LazyColumn holds Banner
 * and then one ItemRow per entry in items. Clicks go out through two callbacks, onClick for the
 * banner and onClick2 with the row's label, and openActivity starts a screen through LaunchUtils.
 * The lifecycle overrides pass each visibility, resume and pause event to Tracker before calling
 * super, and onResume also reapplies the system bar colours.
 */
package com.brisarel.app.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.bytedance.applog.tracker.Tracker
import com.brisarel.app.theme.AppScaffold
import com.brisarel.app.analytics2.LaunchUtils
import com.brisarel.app.analytics2.ProfileRecord
import com.brisarel.app.menu.ToolMenu
import com.brisarel.app.modifier.ModifierExt
import com.brisarel.app.text.StringDecoder
import com.gyf.immersionbar.ImmersionBar
import com.mageapp.fileexplorer.production.R

/**
 * [Fragment] whose whole screen is one Jetpack Compose view: a top bar, a
 * background image and a [LazyColumn] with a banner and a row per [Option].
 */
class MainFragment : Fragment() {
  /**
   * Built once per fragment instance, with each menu item's list position stored as its id, so the
   * third item gets id 2.
   */
  internal val items = listOf<Option>(
    *ToolMenu().buildCleanItems().mapIndexed { index, item -> Option(item.title, item.icon, index) }.toTypedArray(),
  )

  /**
   * Lays out a 96dp-tall card: a cropped background image fills the box, and a row on top holds
   * the icon, the title and a trailing image.
   */
  @Composable
  fun ItemRow(modifier: Modifier,
      title: String,
      icon: Painter,
      ) {
    Box(
      modifier = modifier
        .padding(
          horizontal = 5.dp,
          vertical = 2.dp
        )
        .height(96.dp)
        .fillMaxWidth()) {
      Image(painterResource(R.drawable.e5), null,
        modifier = modifier.fillMaxSize(),
        contentScale = ContentScale.Crop)
      Row(modifier = Modifier.fillMaxWidth()) {
        Image(icon, null,
          modifier = Modifier
            .padding(start = 34.dp)
            .fillMaxHeight())
        // weight(1f) lets the title take all the width the two images leave, which pushes the
        // trailing image to the right edge.
        Text(title,
          modifier = Modifier
            .padding(start = 23.dp)
            .weight(1f)
            .align(Alignment.CenterVertically),
          color = colorResource(R.color.r2),
          fontSize = 16.sp,
          fontWeight = FontWeight.Medium)
        Image(painterResource(R.drawable.eg), null,
          modifier = Modifier
            .padding(end = 32.dp)
            .fillMaxHeight())
      }
    }
  }

  @Composable
  fun TopBar() {
    // The title and the action icon come from lambdas held by ComposableLambdas, called with the
    // current composer and 0 as the change flags. The action finishes the host activity, and does
    // nothing when the fragment is detached, because activity is then null.
    TopAppBar(title = { ComposableLambdas.instance.getTitleLambda().invoke(currentComposer, 0) },
      modifier = Modifier.statusBarsPadding(),
      actions = {
        IconButton(onClick = { activity?.finish() },
          content = { ComposableLambdas.instance.getIconLambda().invoke(currentComposer, 0) })
      },
      backgroundColor = colorResource(R.color.r8),
      elevation = 0.dp)
  }

  @Composable
  fun Placeholder() {
    Box {
      Image(painterResource(R.drawable.et), null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.Crop)
    }
  }

  @Composable
  fun Banner(onClick: () -> Unit = {}) {
    // The whole box and the inner button both call onClick, so a tap anywhere on the banner has
    // the same effect.
    Box(modifier = Modifier.clickable { onClick() }) {
      Image(painterResource(R.drawable.eu), null,
        modifier = Modifier.align(Alignment.Center),
        contentScale = ContentScale.Crop)
      IconButton(onClick = { onClick() },
        modifier = ModifierExt.applyEffect(Modifier
          .padding(bottom = 25.dp)
          .align(Alignment.BottomCenter)),
        content = { ComposableLambdas.instance.getHeaderLambda().invoke(currentComposer, 0) })
    }
  }

  @Composable
  fun Content(onClick: () -> Unit,
      onClick2: (String) -> Unit
      ) {
    // Children of a Box are drawn in order, so Placeholder sits under the Scaffold and shows
    // through wherever the Scaffold does not paint over it.
    Box(modifier = Modifier
      .background(colorResource(R.color.a3))
      .fillMaxSize()) {
      Placeholder()
      Scaffold(topBar = { TopBar() }) {
        LazyColumn(modifier = Modifier.fillMaxSize(fraction = 1f)) {
          // The banner is always the first item, so option rows start at the second position in
          // the list.
          item { Banner(onClick) }
          items(this@MainFragment.items) { option ->
            ItemRow(Modifier.clickable { onClick2(option.label) }, option.label, painterResource(option.iconRes))
          }
        }
      }
    }
  }

  /**
   * Starts cls through LaunchUtils, passing a ProfileRecord built from a decoded string and the
   * given title.
   */
  internal fun openActivity(title: String, cls: Class<out AppCompatActivity>) {
    LaunchUtils.launchActivity(this@MainFragment, cls,
      ProfileRecord(StringDecoder.decode(byteArrayOf(), byteArrayOf()), title), false)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
    // Frees the composition when the view tree's lifecycle is destroyed, which ties it to the
    // fragment's view rather than to the fragment itself.
    this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    this.setContent { AppScaffold { HomeScreenContent(this@MainFragment)() } }
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    Tracker.setUserVisibleHint(this, isVisibleToUser)
    super.setUserVisibleHint(isVisibleToUser)
  }

  override fun onHiddenChanged(hidden: Boolean) {
    Tracker.onHiddenChanged(this, hidden)
    super.onHiddenChanged(hidden)
  }

  override fun onResume() {
    Tracker.onResume(this)
    super.onResume()
    // Runs on every resume, so the status and navigation bar colours come back after another
    // screen changes them.
    ImmersionBar.with(this, false).statusBarColor(R.color.r8).navigationBarColor(R.color.rd).navigationBarDarkIcon(true).init()
  }

  override fun onPause() {
    Tracker.onPause(this)
    super.onPause()
  }

  /**
   * iconRes is handed to painterResource, so it must be a drawable resource id. id is the entry's
   * position in items.
   */
  data class Option(
      val label: String,
      val iconRes: Int,
      val id: Int,
      )
}
