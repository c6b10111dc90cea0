package com.telsavik.airtable.common.ui.lib.androidcore.webbridge

import android.content.Context
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class BaseBridgeWebView(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs), BridgeWebViewContract {

    protected fun initialize(
        url: String,
        webviewUserAgentString: String,
        webViewClient: WebViewClient,
        enableDebugging: Boolean = false,
        consoleLogTag: String = "BaseBridgeWebView",
    ) {
        // The bridge depends on scripts run through evaluateJavascript, which needs JavaScript
        // enabled.
        settings.javaScriptEnabled = true
        settings.userAgentString = webviewUserAgentString

        if (enableDebugging) {
            // For debugging webview items using  Chrome://
            setWebContentsDebuggingEnabled(true)

            // Include console messages from the web page in AS
            // logcat output (searchOption "BaseBridgeWebView")
            webChromeClient = DebugChromeClient(consoleLogTag)
        }

        // Set before loadUrl so the client sees the first page load.
        this.webViewClient = webViewClient
        loadUrl(url)
    }

    override fun evaluateJavascript(script: String, resultCallback: ((String) -> Unit)?) {
        // A null callback passes null through, so no result is delivered.
        val valueCallback = resultCallback?.let { callback ->
            ValueCallback<String> { callback.invoke(it) }
        }
        super.evaluateJavascript(script, valueCallback)
    }

    // updateWebviewUserAgentString doesn't actually trigger a re-rendered when called, however the user agent in any subsequent calls to loadUrl
    // will be set to the UA shared here.
    fun updateWebviewUserAgentString(webviewUserAgentString: String) {
        settings.userAgentString = webviewUserAgentString
    }

    fun updateUrl(url: String) {
        // Compares against the URL this view first loaded, not the current one, so returning to
        // the original URL after navigating away does not reload it.
        if (url != originalUrl) {
            loadUrl(url)
        }
    }
}
