/*
 * Calls a named model-bridge function through the bridge's contract and suspends until the
 * evaluation callback supplies a result string. If waiting for the bridge times out, it returns
 * null and does not build or evaluate any script.
 */
package com.telsavik.airtable.interfaces.feat.lib.richtext.editor.bridge

import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.WebBridge
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

/**
 * Suspends while JS executes. The script itself is evaluated on the main dispatcher.
 */
internal suspend fun WebBridge.setRichTextCellValueFromServerJavascript(functionName: String, stringifiedArgs: String): String? {
    try {
        this.waitForInterfaceToComeAlive()
    } catch (exception: TimeoutCancellationException) {
        this.exceptionLogger.reportNonFatalException(
            exception,
            "bridge didn't come alive when performing $functionName",
            crashIfDebug = true,
        )
        // This null path is taken only for a timeout while waiting.
        return null
    }
    val javaScript = this.buildModelBridgeJavascript(
        functionName = functionName,
        stringifiedArgs = stringifiedArgs,
    )
    // Unlike a timeout, a null contract ends the call with an IllegalStateException.
    val contract = this.contract ?: error("contract is null")
    val deferred = CompletableDeferred<String>()

    withContext(this.mainDispatcher) {
        // The callback completes the deferred, which bridges callback-style evaluation into the
        // suspend return value.
        contract.evaluateJavascript(javaScript) { result -> deferred.complete(result) }
    }

    return deferred.await()
}
