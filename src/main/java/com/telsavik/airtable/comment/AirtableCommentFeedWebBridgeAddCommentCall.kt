/*
 * Evaluates a named script function with pre-serialized arguments on the bridge's contract and
 * returns its callback result. It first waits for the interface and yields null after a logged
 * timeout, while a null contract throws IllegalStateException.
 */
package com.telsavik.airtable.comment

import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.WebBridge
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

internal suspend fun WebBridge.callAddComment(
    functionName: String,
    stringifiedArgs: String,
): String? {
    try {
        waitForInterfaceToComeAlive()
    } catch (e: TimeoutCancellationException) {
        exceptionLogger.reportNonFatalException(
            e,
            "bridge didn't come alive when performing $functionName",
            true,
        )
        return null
    }
    val js = buildModelBridgeJavascript(functionName, stringifiedArgs)
    val contract = contract ?: error("contract is null")
    val deferred = CompletableDeferred<String>()
    withContext(mainDispatcher) {
        // The callback only completes the deferred, and the awaiting happens after leaving
        // mainDispatcher.
        contract.evaluateJavascript(js) { deferred.complete(it) }
    }
    return deferred.await()
}
