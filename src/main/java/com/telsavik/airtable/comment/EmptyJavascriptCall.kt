package com.telsavik.airtable.comment

import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.WebBridge
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

/**
 * Perform a JavaScript call and get a deferred result
 */
suspend fun WebBridge.emptyJavascriptCall(functionName: String, stringifiedArgs: String): String? {
    // Wait for the JS interface to come alive before calling into it
    try {
        // A timeout here means the bridge never became usable, so the call is skipped and null is
        // returned instead of throwing.
        waitForInterfaceToComeAlive()
    } catch (e: TimeoutCancellationException) {
        exceptionLogger.reportNonFatalException(
            e,
            "bridge didn't come alive when performing $functionName",
            true
        )
        return null
    }
    val buildCall = buildModelBridgeJavascript(functionName, stringifiedArgs)
    // A missing contract after the interface is alive fails with IllegalStateException rather than
    // returning null.
    val contract = contract ?: error("contract is null")
    val response = CompletableDeferred<String>()
    // evaluateJavascript is issued on the main dispatcher; only the await below runs back on the
    // caller's context.
    withContext(mainDispatcher) {
        // Use contract to evaluate the js and directly pass response callback to complete the deferred we created.
        contract.evaluateJavascript(buildCall) { response.complete(it) }
    }
    // Suspends until the JavaScript callback fires; there is no timeout, so a callback that never
    // runs leaves this waiting.
    return response.await()
}
