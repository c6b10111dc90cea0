package com.telsavik.airtable.comment

import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.WebBridge
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

/**
 * Perform JavaScript calls related to setIsFetchingNextPage functionality and get a deferred result
 */
suspend fun WebBridge.setIsFetchingNextPageJavascriptCall(functionName: String, stringifiedArgs: String): String? {
    // Wait for the JS interface to come alive before calling into it
    try {
        // Waiting first keeps the script from being evaluated before the JS interface exists; a
        // timeout yields null.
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
    // A null contract here throws IllegalStateException instead of returning null like the timeout
    // case.
    val contract = contract ?: error("contract is null")
    val response = CompletableDeferred<String>()
    // Only the evaluateJavascript call runs on the main dispatcher.
    withContext(mainDispatcher) {
        contract.evaluateJavascript(buildCall) { response.complete(it) }
    }
    // Waits without a timeout for the callback to deliver the script result.
    return response.await()
}
