package com.telsavik.airtable.interfaces.feat.lib.richtext.editor.bridge

import android.content.Context
import android.util.AttributeSet
import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.BaseBridgeWebView

class RichTextWebView(
    context: Context,
    attributes: AttributeSet? = null,
) : BaseBridgeWebView(context, attributes) {

    /**
     * Initializes the bridge web view at the rich text ROUTE under the given base URL.
     */
    fun initialize(baseUrl: String, webviewUserAgentString: String) {
        // The route is appended directly, so a base URL ending in a slash yields a doubled slash.
        // Debugging stays off for this view.
        initialize(
            url = baseUrl + RichTextConstants.ROUTE,
            webviewUserAgentString = webviewUserAgentString,
            webViewClient = RichTextWebViewClient(),
            enableDebugging = false,
            consoleLogTag = "RichTextWebView")
    }
}
