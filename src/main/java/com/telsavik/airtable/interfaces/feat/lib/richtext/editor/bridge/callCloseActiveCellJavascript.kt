package com.telsavik.airtable.interfaces.feat.lib.richtext.editor.bridge

import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.WebBridge
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

/**
 * Calls a function on the bridge model and returns the result of the JavaScript evaluation,
 * or null if the interface never comes alive.
 */
internal suspend fun callCloseActiveCellJavascript(
    bridge: WebBridge, functionName: String, stringifiedArgs: String
): String? {
    // Short-circuit if the interface never comes alive!
    try {
        bridge.waitForInterfaceToComeAlive()
    } catch (e: TimeoutCancellationException) {
        bridge.exceptionLogger.reportNonFatalException(
            e,
            description = "bridge didn't come alive when performing $functionName",
            crashIfDebug = true
        )
        // Null means the bridge never came alive; callers get no result and the script is never
        // evaluated.
        return null
    }

    // The function name doubles as the callback id, so concurrent calls to the same function share
    // one id.
    val callbackId = functionName
    val javascript = bridge.buildModelBridgeJavascript(callbackId, stringifiedArgs)

        // A null contract throws IllegalStateException here, unlike the timeout above, which
        // returns null.
        val contract = checkNotNull(bridge.contract) { "contract is null" }
        // The JavaScript is evaluated on the main dispatcher; the result is awaited afterwards
        return CompletableDeferred<String>().let { deferred ->
            withContext(bridge.mainDispatcher) {
                evaluateCloseActiveCellJavascript(contract, javascript, deferred)
            }
            // Awaited outside withContext so the main thread is released while the script runs;
            // this suspends until the callback fires, with no timeout of its own.
            deferred.await()
        }
}
