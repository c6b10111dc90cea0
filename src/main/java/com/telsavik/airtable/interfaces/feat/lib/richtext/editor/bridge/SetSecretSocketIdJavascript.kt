/*
 * Evaluates a named model-bridge function with pre-stringified arguments and returns the
 * evaluator's result string. A bridge that stays inactive past its wait timeout is reported and
 * gives null. Evaluation is dispatched on the main dispatcher, and the function then suspends on a
 * deferred until the callback fires.
 */
package com.telsavik.airtable.interfaces.feat.lib.richtext.editor.bridge

import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.WebBridge
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

/**
 * Suspends while JS executes. The script itself is evaluated on the main dispatcher.
 */
internal suspend fun WebBridge.setSecretSocketIdJavascript(functionName: String, stringifiedArgs: String): String? {
    try {
        this.waitForInterfaceToComeAlive()
    } catch (exception: TimeoutCancellationException) {
        this.exceptionLogger.reportNonFatalException(
            exception,
            "bridge didn't come alive when performing $functionName",
            crashIfDebug = true,
        )
        return null
    }
    val javaScript = this.buildModelBridgeJavascript(
        functionName = functionName,
        stringifiedArgs = stringifiedArgs,
    )
    // A null contract throws rather than producing the null used for timeouts.
    val contract = this.contract ?: error("contract is null")
    val deferred = CompletableDeferred<String>()

    withContext(this.mainDispatcher) {
        contract.evaluateJavascript(javaScript) { result -> deferred.complete(result) }
    }

    // This suspends until the callback runs, with no timeout of its own.
    return deferred.await()
}
