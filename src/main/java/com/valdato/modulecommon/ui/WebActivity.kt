/*
 * Opens one web page in a WebView under the base layout's title bar. initView reads the title and
 * address extras, sets up the WebView and ties page progress to the progress bar. onBackPressed
 * walks back through the page history before leaving, and onDestroy detaches and destroys the
 * WebView.
 */
package com.valdato.modulecommon.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.valdato.modulecommon.R
import com.valdato.modulecommon.base.BaseActivity

/**
 * Shows a web page: extra "action_title" is the bar's title, extra "action_url" the page loaded.
 * Links open inside the page; back (key or bar icon) goes back in the page's history first.
 */
class WebActivity : BaseActivity() {

    private lateinit var webView: WebView

    override fun getContentLayoutId(): Int = R.layout.activity_web

    override fun getNaviteColor(): Int = 0

    override fun useBaseLayout(): Boolean = true

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        setNavigationTitle(intent.getStringExtra(EXTRA_TITLE) ?: "")
        setNavigationLeftIcon(R.drawable.widget_ic_back, View.OnClickListener { onBackPressed() })
        val progressBar = findViewById<ProgressBar>(R.id.pb_web)
        webView = findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // The bar shows while a page loads and hides at 100, e.g. 40 shows it at 40.
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
        val url = intent.getStringExtra(EXTRA_URL)
        // A missing or empty address leaves the page blank.
        if (!url.isNullOrEmpty()) {
            webView.loadUrl(url)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // isInitialized covers a back press that arrives before initView has set the WebView.
        if (::webView.isInitialized && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        if (::webView.isInitialized) {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
        super.onDestroy()
    }

    private companion object {
        const val EXTRA_TITLE = "action_title"
        const val EXTRA_URL = "action_url"
    }
}
