/*
 * Sends calls from Kotlin into a web view's JavaScript and turns the returned strings back into
 * typed values. Typed helpers encode arguments as JSON and pass them to the bridge call. That call
 * runs on a one-at-a-time queue, waits for the interface to come alive, has the subclass build the
 * script, then evaluates it on the main dispatcher through the contract. It suspends until the
 * evaluation callback delivers the result. Subclasses supply the contract, the liveness check, the
 * wait and the script text.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.webbridge

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.libcouroutine.DefaultDispatcher
import com.telsavik.airtable.libcouroutine.MainDispatcher
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

abstract class WebBridge(
  scope: CoroutineScope,
  @MainDispatcher val mainDispatcher: CoroutineDispatcher,
  @DefaultDispatcher val defaultDispatcher: CoroutineDispatcher,
  val json: Json,
  val exceptionLogger: ExceptionLogger,
) {
  /**
   * Queues requests one at a time, so calls into the bridge are evaluated in order.
   */
  @PublishedApi
  internal val queuedContext = scope.coroutineContext + defaultDispatcher.limitedParallelism(1)

  /**
   * A null contract makes every evaluation fail with IllegalStateException.
   */
  abstract val contract: BridgeWebViewContract?

  protected suspend fun waitForInterfaceToComeAliveWithTimeout(
    onAlive: () -> Unit = {}
  ) {
    // isInterfaceAlive is checked before any delay, so an already-live interface returns at once.
    // onAlive runs inside the timeout, so its time counts toward the 15 seconds.
    withTimeout(WAIT_FOR_BRIDGE_TO_COME_ALIVE_TIMEOUT) {
      while (!isInterfaceAlive()) {
        delay(WAIT_FOR_BRIDGE_TO_COME_ALIVE_CALL_INTERVAL)
      }
      onAlive()
    }
  }

  abstract suspend fun isInterfaceAlive(): Boolean

  /**
   * Waits for the interface to come alive.
   *
   * @throws TimeoutCancellationException if the interface times out.
   */
  @Throws(TimeoutCancellationException::class)
  abstract suspend fun waitForInterfaceToComeAlive()

  suspend inline fun <reified ARGS, reified RESPONSE> callJavascriptFunctionInBridgeWithTypedArgsAndResponse(
    functionName: String, args: ARGS
  ): RESPONSE {
    val stringifiedArgs = json.encodeToString(json.serializersModule.serializer<ARGS>(), args)
    // A null result means the interface never came alive, and this typed call turns that into an
    // IllegalStateException.
    val response = callJavascriptFunctionInBridge(functionName = functionName, stringifiedArgs = stringifiedArgs)
      ?: throw IllegalStateException("response is null")
    return json.decodeFromString(json.serializersModule.serializer<RESPONSE>(), response)
  }

  suspend inline fun <reified ARGS> callJavascriptFunctionInBridgeWithTypedArgs(
    functionName: String, args: ARGS
  ) {
    val stringifiedArgs = json.encodeToString(json.serializersModule.serializer<ARGS>(), args)
    // The result, including null after a timeout, is discarded.
    callJavascriptFunctionInBridge(functionName = functionName, stringifiedArgs = stringifiedArgs)
  }

  /**
   * Uses the bridge to call javascript in the model web view. Returns null if the bridge doesn't come alive
   * in time.
   */
  suspend inline fun callJavascriptFunctionInBridge(functionName: String, stringifiedArgs: String = ""): String? =
    withContext(queuedContext) {
      try {
        // The wait runs inside the queued context, so later calls stay queued behind this one
        // while it polls.
        waitForInterfaceToComeAlive()
      } catch (exception: TimeoutCancellationException) {
        exceptionLogger.reportNonFatalException(
          exception,
          "bridge didn't come alive when performing $functionName",
          true
        )
        // The timeout is reported as non-fatal and becomes a null result instead of an exception.
        return@withContext null
      }
      val javaScript = buildModelBridgeJavascript(functionName, stringifiedArgs)
      callJavascriptFunction(javascript = javaScript)
    }

  abstract fun buildModelBridgeJavascript(functionName: String, stringifiedArgs: String): String

  protected suspend inline fun <reified RESPONSE> callJavascriptFunctionWithResponse(
    javascript: String
  ): RESPONSE =
    json.decodeFromString(json.serializersModule.serializer<RESPONSE>(), callJavascriptFunction(javascript))

  suspend inline fun callJavascriptFunction(javascript: String): String {
    val contract = contract ?: throw IllegalStateException("contract is null")
    val deferred = CompletableDeferred<String>()
    // evaluateJavascript is called on the main dispatcher. The result arrives through the
    // callback, which completes the deferred awaited below.
    withContext(mainDispatcher) {
      contract.evaluateJavascript(javascript) { deferred.complete(it) }
    }
    return deferred.await()
  }

  companion object {
    /**
     * Polling every 500 ms within 15 s allows about 30 liveness checks.
     */
    val WAIT_FOR_BRIDGE_TO_COME_ALIVE_TIMEOUT = 15.seconds
    val WAIT_FOR_BRIDGE_TO_COME_ALIVE_CALL_INTERVAL = 500.milliseconds
  }
}
