/*
 * Builds the call script from the function name and argument string and evaluates it while on
 * mainDispatcher. It then suspends on a CompletableDeferred until the evaluation callback supplies
 * the result.
 */
package com.telsavik.airtable.comment

import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.WebBridge
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

internal suspend fun WebBridge.callFunction(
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
        // A null result here means only that the bridge-alive wait timed out.
        return null
    }
    val js = buildModelBridgeJavascript(functionName, stringifiedArgs)
    val contract = contract ?: error("contract is null")
    val deferred = CompletableDeferred<String>()
    withContext(mainDispatcher) {
        contract.evaluateJavascript(js) { deferred.complete(it) }
    }
    // Returns the raw callback string unchanged.
    return deferred.await()
}
