/*
 * Hands closeActiveCell JavaScript to the WebView contract and routes the evaluation's result
 * string into the caller's deferred.
 */
package com.telsavik.airtable.interfaces.feat.lib.richtext.editor.bridge

import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.BridgeWebViewContract
import kotlinx.coroutines.CompletableDeferred

internal fun evaluateCloseActiveCellJavascript(
    contract: BridgeWebViewContract,
    javascript: String,
    deferred: CompletableDeferred<String>
) {
    // The deferred is completed by the callback when the result arrives, not by this call.
    contract.evaluateJavascript(
        javascript,
        CloseActiveCellJavascriptResultCallback(deferred)
    )
}
