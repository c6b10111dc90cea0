package com.telsavik.airtable.comment

import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.WebBridge
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

/**
 * Call the JS function and return the result.
 */
internal suspend fun WebBridge.call(
    functionName: String,
    stringifiedArgs: String,
): String? {
    // Only a timeout while waiting is turned into a null result; any other failure from the wait
    // propagates to the caller.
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
    // Checked after the bridge is alive, so a missing contract at this point fails loudly instead
    // of returning null.
    val contract = contract ?: error("contract is null")
    val deferred = CompletableDeferred<String>()
    // The web view must be touched on the main thread; the result arrives through the callback.
    withContext(mainDispatcher) {
        contract.evaluateJavascript(js) { deferred.complete(it) }
    }
    // Awaited outside the main dispatcher so the main thread is free to deliver the callback.
    return deferred.await()
}
