package com.telsavik.airtable.android.vegachart

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewClientCompat

class VegaWebViewClient(
    private val assetLoader: WebViewAssetLoader,
) : WebViewClientCompat() {
    /**
     * setCallbacks must run before the first page load, or onPageStarted throws.
     */
    private lateinit var callbacks: VegaWebViewClientCallbacks

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // All requests go through the asset loader, and the ones it does not match fall through to
        // the network.
        return assetLoader.shouldInterceptRequest(request.url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        callbacks.isLoading(true)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        callbacks.isLoading(false)
    }

    fun setCallbacks(state: VegaChartWebViewState) {
        callbacks = object : VegaWebViewClientCallbacks {
            override fun isLoading(isLoading: Boolean) {
                state.isLoading = isLoading
            }
        }
    }
}
