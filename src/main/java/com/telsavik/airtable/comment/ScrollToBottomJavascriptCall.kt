package com.telsavik.airtable.comment

import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.WebBridge
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

/**
 * Perform JavaScript calls related to scrollToBottom functionality and get a deferred result
 */
suspend fun WebBridge.scrollToBottomJavascriptCall(functionName: String, stringifiedArgs: String): String? {
    // Wait for the JS interface to come alive before calling into it
    try {
        // On timeout the failure is reported as non-fatal and null tells the caller nothing was
        // evaluated.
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
    // Throws IllegalStateException if no contract is set, unlike the timeout path which returns
    // null.
    val contract = contract ?: error("contract is null")
    val response = CompletableDeferred<String>()
    // The evaluation is started on the main dispatcher and the result is handed back through the
    // deferred.
    withContext(mainDispatcher) {
        contract.evaluateJavascript(buildCall) { response.complete(it) }
    }
    // No timeout guards this await; it resumes only when the evaluation callback completes the
    // deferred.
    return response.await()
}
