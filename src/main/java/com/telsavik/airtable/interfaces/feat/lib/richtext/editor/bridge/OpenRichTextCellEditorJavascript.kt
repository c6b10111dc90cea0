/*
 * Runs a named model-bridge function in the web view and returns the string its evaluation
 * callback delivers, or null if the bridge never comes alive. The steps run in a fixed order: wait
 * for the bridge, build the script, evaluate it, then await the result.
 */
package com.telsavik.airtable.interfaces.feat.lib.richtext.editor.bridge

import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.WebBridge
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

/**
 * Suspends while JS executes. The script itself is evaluated on the main dispatcher.
 */
internal suspend fun WebBridge.openRichTextCellEditorJavascript(functionName: String, stringifiedArgs: String): String? {
    try {
        this.waitForInterfaceToComeAlive()
    } catch (exception: TimeoutCancellationException) {
        this.exceptionLogger.reportNonFatalException(
            exception,
            "bridge didn't come alive when performing $functionName",
            crashIfDebug = true,
        )
        // A timeout is reported with crashIfDebug set and yields null rather than propagating.
        return null
    }
    val javaScript = this.buildModelBridgeJavascript(
        functionName = functionName,
        stringifiedArgs = stringifiedArgs,
    )
    // A missing contract throws IllegalStateException instead of returning null.
    val contract = this.contract ?: error("contract is null")
    val deferred = CompletableDeferred<String>()

    // Only the evaluate call runs on the main dispatcher, while the await below resumes in the
    // caller's context.
    withContext(this.mainDispatcher) {
        contract.evaluateJavascript(javaScript) { result -> deferred.complete(result) }
    }

    return deferred.await()
}
