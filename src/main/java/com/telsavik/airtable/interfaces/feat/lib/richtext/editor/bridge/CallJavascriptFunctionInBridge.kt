package com.telsavik.airtable.interfaces.feat.lib.richtext.editor.bridge

import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.WebBridge
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

/**
 * Calls method on jsbridge by javascript in the webview and return its result.
 */
suspend fun WebBridge.callJavascriptFunctionInBridge(
    functionName: String,
    stringifiedArgs: String,
): String? {
    // A timeout waiting for the bridge is reported as non-fatal and turned into a null result
    // instead of being thrown to the caller.
    val waitBridgeToBeInitializedFailed = try {
        waitForInterfaceToComeAlive()
        false
    } catch (e: TimeoutCancellationException) {
        exceptionLogger.reportNonFatalException(
            e,
            "bridge didn't come alive when performing $functionName",
            true,
        )
        true
    }

    if (waitBridgeToBeInitializedFailed) {
        return null
    }

    val action = buildModelBridgeJavascript(functionName, stringifiedArgs)
    // Fails with IllegalStateException when the bridge has no contract attached.
    val contract = checkNotNull(this.contract) { "contract is null" }
    val bridgeResult = CompletableDeferred<String>()

    // evaluateJavascript must run on the main thread; its callback completes the deferred result.
    withContext(mainDispatcher) {
        contract.evaluateJavascript(action) { result -> bridgeResult.complete(result) }
    }
    // Suspends until the evaluateJavascript callback delivers its string; there is no timeout
    // here.
    return bridgeResult.await()
}
