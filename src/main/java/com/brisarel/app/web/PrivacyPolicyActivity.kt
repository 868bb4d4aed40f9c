package com.brisarel.app.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.brisarel.app.theme.AppTheme
import com.mageapp.fileexplorer.production.R

/** A web page (the privacy policy) in a [WebView], under a top bar with its title and a back button. */
class PrivacyPolicyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        val title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        setContent {
            PageScreen(url, title)
        }
    }

    @Composable
    fun PageScreen(url: String, title: String) {
        AppTheme {
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = { Text(text = title, color = Color.Black, fontSize = 18.sp) },
                        modifier = Modifier.statusBarsPadding(),
                        navigationIcon = {
                            IconButton(onClick = { finish() }) {
                                Icon(painter = painterResource(R.drawable.dj), contentDescription = null)
                            }
                        },
                        backgroundColor = colorResource(R.color.r8),
                        elevation = 0.dp,
                    )
                },
            ) {
                AndroidView(
                    factory = { context -> newWebView(context, url) },
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }

    private fun newWebView(context: Context, url: String): WebView =
        WebView(context).apply {
            webViewClient = WebViewClient()
            loadUrl(url)
        }

    companion object {
        private const val EXTRA_URL = "com.brisarel.app.web.extra.URL"
        private const val EXTRA_TITLE = "com.brisarel.app.web.extra.TITLE"

        fun start(context: Context, url: String, title: String) {
            val intent = Intent(context, PrivacyPolicyActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
            context.startActivity(intent)
        }
    }
}
