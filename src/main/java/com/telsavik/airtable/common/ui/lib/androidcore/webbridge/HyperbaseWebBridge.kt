package com.telsavik.airtable.common.ui.lib.androidcore.webbridge

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.libcouroutine.DefaultDispatcher
import com.telsavik.airtable.libcouroutine.MainDispatcher
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Talks to the js side through a global object on the window, named bridgeName.
 * Send messages via the global object on the js side.
 */
class HyperbaseWebBridge @AssistedInject constructor(
    @Assisted("bridgeName") private val bridgeName: String?,
    @Assisted("webView") val webViewRef: WeakReference<BridgeWebViewContract>,
    exceptionLogger: ExceptionLogger,
    json: Json,
    @MainDispatcher mainDispatcher: CoroutineDispatcher,
    @DefaultDispatcher defaultDispatcher: CoroutineDispatcher,
    val userSessionScope: CoroutineScope,
) : WebBridge(
    scope = userSessionScope,
    mainDispatcher = mainDispatcher,
    defaultDispatcher = defaultDispatcher,
    json = json,
    exceptionLogger = exceptionLogger
) {
    /**
     * Null once the WebView has been garbage collected, because only a weak reference is held.
     */
    override val contract: BridgeWebViewContract?
        get() = webViewRef.get()

    /**
     * Only ever set to true here, so after one successful wait later calls skip the check.
     */
    val isWebViewAlive = AtomicBoolean(false)

    // The interface is alive once the js side has defined the global object.
    override suspend fun isInterfaceAlive(): Boolean =
        callJavascriptFunctionWithResponse("window.$bridgeName !== undefined;")

    override suspend fun waitForInterfaceToComeAlive() {
        if (isWebViewAlive.get()) {
            return
        }
        // The flag is set only from inside this block, not before the wait is started.
        waitForInterfaceToComeAliveWithTimeout {
            isWebViewAlive.set(true)
        }
    }

    /**
     * stringifiedArgs is inserted verbatim, so functionName "save" with args "1, 2" yields
     * window.<bridgeName>.save(1, 2);
     */
    override fun buildModelBridgeJavascript(functionName: String, stringifiedArgs: String) =
        // Send messages via the global object on the js side.
        "window.$bridgeName.$functionName($stringifiedArgs);"
}
