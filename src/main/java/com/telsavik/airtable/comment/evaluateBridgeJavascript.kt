/*
 * Evaluates the script and completes the given deferred with the string passed to the
 * evaluateJavascript callback.
 */
package com.telsavik.airtable.comment

import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.BridgeWebViewContract
import kotlinx.coroutines.CompletableDeferred

fun BridgeWebViewContract.evaluateBridgeJavascript(
    javascript: String,
    result: CompletableDeferred<String>
) = evaluateJavascript(javascript, result::complete)
