/*
 * Runs a named script function with no arguments through the bridge and suspends until its result
 * string comes back, or returns null when the interface fails to come alive in time.
 */
package com.telsavik.airtable.comment

import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.WebBridge
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

/**
 * Call a JS function without arguments and wait for its result.
 */
internal suspend fun WebBridge.emptyCall(functionName: String): String? {
    try {
        waitForInterfaceToComeAlive()
    } catch (e: TimeoutCancellationException) {
        // The timeout is logged as non-fatal rather than thrown, so callers see null instead.
        exceptionLogger.reportNonFatalException(
            e,
            "bridge didn't come alive when performing $functionName",
            true,
        )
        return null
    }
    val js = buildModelBridgeJavascript(functionName)
    val contract = contract ?: error("contract is null")
    val deferred = CompletableDeferred<String>()
    withContext(mainDispatcher) {
        contract.evaluateJavascript(js) { deferred.complete(it) }
    }
    return deferred.await()
}
