/*
 * Serves the chart page from app assets under a local domain and reports page loads into a chart
 * state. Page start sets isLoading true and page finish sets it false, which the bridge waits on.
 * The composables keep one client per loader and one loader per context across recompositions.
 */
package com.telsavik.airtable.android.vegachart

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewClientCompat

const val LOCAL_DOMAIN = "vega-chart.local"

class VegaWebViewClient(
    private val assetLoader: WebViewAssetLoader,
) : WebViewClientCompat() {
    /**
     * setCallbacks must run before the page starts loading, or reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callbacks: VegaWebViewClientCallbacks

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // A null result lets the WebView load the request as usual.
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

@Composable
fun rememberVegaWebViewClient(loader: WebViewAssetLoader = rememberAssetLoader()) = remember(loader) {
    VegaWebViewClient(loader)
}

@Composable
fun rememberAssetLoader(): WebViewAssetLoader {
    val context = LocalContext.current
    return remember(context) {
        // Requests to LOCAL_DOMAIN under /assets/ are answered from app assets or resources;
        // others get null.
        WebViewAssetLoader.Builder()
            .setDomain(LOCAL_DOMAIN)
            .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(context))
            .addPathHandler("/assets/", WebViewAssetLoader.ResourcesPathHandler(context))
            .build()
    }
}
