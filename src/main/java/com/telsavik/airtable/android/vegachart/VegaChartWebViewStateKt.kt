@file:JvmName("VegaChartWebViewStateKt")

package com.telsavik.airtable.android.vegachart

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * Only the WebView's own saved state survives, and the WebView and loading flag are rebuilt after
 * restore.
 */
val WebStateSaver = mapSaver<VegaChartWebViewState>(
    save = {
        mapOf(
            "webview_bundle" to Bundle().also { bundle ->
                it.webView?.saveState(bundle)
            }
        )
    },
    restore = {
        VegaChartWebViewState().apply {
            // A missing or mistyped entry leaves viewState null, and the view then loads fresh.
            this.viewState = it["webview_bundle"] as? Bundle
        }
    },
)

@Composable
fun rememberSaveableVegaChartWebViewState(): VegaChartWebViewState {
    return rememberSaveable(saver = WebStateSaver) {
        VegaChartWebViewState()
    }
}
