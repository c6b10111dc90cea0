/*
 * Calls a named model function through the bridge's web view and suspends for its string result,
 * or reports the failure and returns null if the interface doesn't come alive in time.
 */
package com.telsavik.airtable.comment

import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.WebBridge
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

suspend fun WebBridge.awaitBridgeResult(functionName: String, stringifiedArgs: String): String? {
    try {
        waitForInterfaceToComeAlive()
    } catch (e: TimeoutCancellationException) {
        // bridge was not alive within the allotted timeout,
        // so give up and return null
        exceptionLogger.reportNonFatalException(
            exception = e,
            message = "bridge didn't come alive when performing $functionName",
            mustSend = true
        )
        return null
    }

    val javascript = buildModelBridgeJavascript(
        modelFunctionName = functionName,
        jsonArrayArgs = stringifiedArgs,
    )

    // Throws IllegalStateException if the bridge holds no contract; unlike the timeout above, this
    // is not caught here.
    val contract = checkNotNull(contract) { "contract is null" }

    val result = CompletableDeferred<String>()
    withContext(mainDispatcher) {
        contract.evaluateJavascript(javascript, result::complete)
    }
    // No timeout applies at this point: it suspends until the callback completes the deferred or
    // the coroutine is cancelled.
    return result.await()
}
