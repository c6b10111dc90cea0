/*
 * Sends a chart setup call into the page's JavaScript and suspends until the page answers. The
 * WebView and the loading flag come from state, so state must hold a WebView before setupVegaChart
 * runs. Each call serializes its arguments to JSON, runs in the base class's queued context, waits
 * for loading to end, then evaluates the script on the main dispatcher and awaits its callback.
 */
package com.telsavik.airtable.android.vegachart

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.BridgeWebViewContract
import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.WebBridge
import com.telsavik.airtable.libcouroutine.DefaultDispatcher
import com.telsavik.airtable.libcouroutine.MainDispatcher
import com.telsavik.http.models.interfaces.charts.ApiChartBridgeArguments
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class VegaChartWebViewBridge @AssistedInject constructor(
    @Assisted scope: CoroutineScope,
    @MainDispatcher mainDispatcher: CoroutineDispatcher,
    @DefaultDispatcher defaultDispatcher: CoroutineDispatcher,
    json: Json,
    exceptionLogger: ExceptionLogger,
) : WebBridge(
    scope,
    mainDispatcher,
    defaultDispatcher,
    json,
    exceptionLogger
), VegaChartBridge {

    /**
     * While null, the interface counts as not alive and contract is null.
     */
    var state: VegaChartWebViewState? = null

    override val contract: BridgeWebViewContract?
        get() = state?.webView

    override suspend fun waitForInterfaceToComeAlive() {
        waitForInterfaceToComeAliveWithTimeout()
    }

    /**
     * Alive only once a state exists and its page has finished loading.
     */
    override suspend fun isInterfaceAlive(): Boolean {
        return state?.isLoading == false
    }

    override fun buildModelBridgeJavascript(functionName: String, stringifiedArgs: String): String {
        // For example, arguments encoding to {"a":1} give setupVegaChart({"a":1}).
        return "$functionName($stringifiedArgs)"
    }

    override suspend fun setupVegaChart(args: ApiChartBridgeArguments) {
        val stringifiedArgs = json.encodeToString(args)
        withContext(queuedContext) {
            try {
                waitForInterfaceToComeAlive()
            } catch (e: TimeoutCancellationException) {
                // A timeout is logged as non-fatal and the call returns without running the
                // script; other failures propagate.
                exceptionLogger.reportNonFatalException(e, "bridge didn't come alive when performing setupVegaChart", true)
                return@withContext null
            }
            val javascript = buildModelBridgeJavascript(
                functionName = "setupVegaChart",
                stringifiedArgs = stringifiedArgs,
            )
            // Throws IllegalStateException if the state or its WebView was cleared while waiting.
            val contract = contract ?: error("contract is null")
            // The script's result completes the deferred; it is awaited and then discarded.
            CompletableDeferred<String>().also { deferred ->
                withContext(mainDispatcher) {
                    contract.evaluateJavascript(javascript) {
                        deferred.complete(it)
                    }
                }
            }.await()
        }
    }
}
