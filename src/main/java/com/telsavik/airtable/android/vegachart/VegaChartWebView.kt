/*
 * A bridge WebView for charts that hides both scroll bars and disables overscroll at construction,
 * and fixes the values passed to the base class's initialize so callers supply only the page URL
 * and client.
 */
package com.telsavik.airtable.android.vegachart

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebViewClient
import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.BaseBridgeWebView

class VegaChartWebView(
    context: Context,
    attributes: AttributeSet? = null,
) : BaseBridgeWebView(context, attributes) {

    init {
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    fun initialize(
        url: String,
        webViewClient: WebViewClient,
    ) {
        initialize(url, "airtableMobileChart", webViewClient, false, "VegaChartWebView")
    }
}
