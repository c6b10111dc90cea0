/*
 * Holds the chart WebView and its loading flag as Compose state, written by the WebView client and
 * read by the bridge. The saver stores the WebView's saved state in a Bundle; restoring yields a
 * new holder with only viewState set, no WebView, and isLoading true.
 */
package com.telsavik.airtable.android.vegachart

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

class VegaChartWebViewState {
    internal var webView: VegaChartWebView? by mutableStateOf(
        value = null
    )
    var viewState: Bundle? = null
        internal set
    private var isLoadingState by mutableStateOf(
        value = true,
    )

    var isLoading: Boolean
        get() = isLoadingState
        /**
         * Writable only inside this module.
         */
        internal set(value) {
            isLoadingState = value
        }
}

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
            // A missing or non-Bundle entry leaves viewState null.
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
