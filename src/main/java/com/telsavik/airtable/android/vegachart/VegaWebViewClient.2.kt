package com.telsavik.airtable.android.vegachart

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.webkit.WebViewAssetLoader

/**
 * Host the WebView uses for asset URLs; WebViewAssetLoader only intercepts requests to this
 * domain.
 */
const val LOCAL_DOMAIN = "vega-chart.local"

@Composable
fun rememberVegaWebViewClient(loader: WebViewAssetLoader = rememberAssetLoader()) = remember(loader) {
    VegaWebViewClient(loader)
}

@Composable
fun rememberAssetLoader(): WebViewAssetLoader {
    val context = LocalContext.current
    return remember(context) {
        WebViewAssetLoader.Builder()
            .setDomain(LOCAL_DOMAIN)
            .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(context))
            .addPathHandler("/assets/", WebViewAssetLoader.ResourcesPathHandler(context))
            .build()
    }
}
