/*
 * Calls a named JavaScript function through the bridge and suspends until the WebView's evaluation
 * callback delivers its result. It waits for the bridge interface first, then builds the script
 * and evaluates it on the main dispatcher.
 */
package com.telsavik.airtable.comment

import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.WebBridge
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

internal suspend fun WebBridge.callJavascriptFunctionInBridgeWithTypedArgs(
	functionName: String,
	stringifiedArgs: String,
): String? {
	// A timeout is logged as a non-fatal exception and turns into a null result instead of
	// propagating.
	try {
		waitForInterfaceToComeAlive()
	} catch (e: TimeoutCancellationException) {
		val exceptionMessage = "bridge didn't come alive when performing $functionName"
		exceptionLogger.reportNonFatalException(e, exceptionMessage, true)
		return null
	}

	val javascript = buildModelBridgeJavascript(
		functionName = functionName,
		serializedArguments = stringifiedArgs,
	)
	val contract = contract ?: error("contract is null")
	// Evaluate on the main dispatcher, then wait for the evaluation callback's result.
	val deferred = CompletableDeferred<String?>()
	withContext(mainDispatcher) {
		contract.evaluateJavascript(javascript) { result -> deferred.complete(result) }
	}
	return deferred.await()
}
