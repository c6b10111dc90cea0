/*
 * Keeps a single rich-text editing WebView and forwards editor operations to JavaScript inside it
 * through a HyperbaseWebBridge. Construction starts a main-dispatcher coroutine that builds the
 * WebView in a display-bound themed context, wraps it in the bridge and then flips
 * isBridgeInitialized. Every suspend operation first waits on that flag, so callers may invoke
 * them right away and they resume once setup has finished. Typed argument objects are serialized
 * by the bridge, a plain string is JSON-encoded here, and only
 * getUpdatedCellValueByApplyingOperation returns a value from JavaScript.
 */
package com.telsavik.airtable.interfaces.feat.lib.richtext.editor.bridge

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.telsavik.airtable.android.core.lib.interfaces.WebviewUserAgentProvider
import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.HyperbaseWebBridge
import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.HyperbaseWebBridgeFactory
import com.telsavik.airtable.interfaces.feat.lib.richtext.editor.R
import com.telsavik.airtable.interfaces.feat.lib.richtext.editor.models.GetUpdatedCellValueByApplyingOperationOpArgs
import com.telsavik.airtable.interfaces.feat.lib.richtext.editor.models.OpenRichTextCellEditorOpArgs
import com.telsavik.airtable.interfaces.feat.lib.richtext.editor.models.SetAppBlanketForApplicationIdOpArgs
import com.telsavik.airtable.interfaces.feat.lib.richtext.editor.models.SetRichTextCellValueFromServerOpArgs
import com.telsavik.airtable.libcouroutine.MainDispatcher
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * As a Hilt singleton, one WebView and one bridge are shared by every injection site, so editor
 * state in the page carries over between uses.
 */
@Singleton
internal class RichTextWebViewBridge @Inject constructor(
    private val json: Json,
    @ApplicationContext private val applicationContext: Context,
    private val baseUrl: String,
    webviewUserAgentProvider: WebviewUserAgentProvider,
    hyperbaseWebBridgeFactory: HyperbaseWebBridgeFactory,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
) : RichTextBridge {
    /**
     * Assigned only inside the init coroutine; reading it before that coroutine runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webView: RichTextWebView
    private lateinit var bridge: HyperbaseWebBridge

    /**
     * Set to true once the WebView and the bridge have been created.
     */
    private val isBridgeInitialized = MutableStateFlow(false)

    /**
     * The context is resolved synchronously in the constructor, while the WebView itself is
     * created later on the main dispatcher, since Android WebViews must be built on the main
     * thread.
     */
    init {
        val correctContextToDisplay = getCorrectContextForWebView()
        CoroutineScope(mainDispatcher).launch {
            webView = RichTextWebView(correctContextToDisplay).apply {
                initialize(
                    baseUrl = baseUrl,
                    webviewUserAgentString = webviewUserAgentProvider.webviewUserAgentString,
                )
            }
            // A WeakReference keeps the bridge from holding the WebView alive by itself.
            bridge = hyperbaseWebBridgeFactory.create(
                bridgeName = "iosRichTextBridge",
                webViewRef = WeakReference(webView),
            )
            // Set only after both lateinit fields are assigned, so any caller resumed by this flag
            // can use webView and bridge.
            isBridgeInitialized.value = true
        }
    }

    /**
     * Does not wait for initialization, so callers must only use it after the init coroutine has
     * completed.
     */
    override fun getViewToDisplayForTextEdit() = webView

    override suspend fun updateAppBlanket(args: SetAppBlanketForApplicationIdOpArgs) {
        waitBridgeToBeInitialized()
        bridge.callJavascriptFunctionInBridgeWithTypedArgs(
            "setAppBlanketForApplicationId",
            args,
        )
    }

    override suspend fun openRichTextCellEditor(args: OpenRichTextCellEditorOpArgs) {
        waitBridgeToBeInitialized()
        bridge.callJavascriptFunctionInBridgeWithTypedArgs(
            "openRichTextCellEditor",
            args,
        )
    }

    override suspend fun setRichTextCellValueFromServer(args: SetRichTextCellValueFromServerOpArgs) {
        waitBridgeToBeInitialized()
        bridge.callJavascriptFunctionInBridgeWithTypedArgs(
            "setRichTextCellValueFromServer",
            args,
        )
    }

    /**
     * Encoding with String.serializer wraps the value as a quoted, escaped JSON string literal,
     * which the bridge can pass to JavaScript unchanged.
     */
    override suspend fun setSecretSocketId(secretSocketId: String) {
        waitBridgeToBeInitialized()
        bridge.callJavascriptFunctionInBridge(
            functionName = "setSecretSocketId",
            stringifiedArgs = json.encodeToString(String.serializer(), secretSocketId)
        )
    }

    override suspend fun closeActiveCell() {
        waitBridgeToBeInitialized()
        bridge.callJavascriptFunctionInBridge(
            functionName = "closeActiveCell",
            stringifiedArgs = ""
        )
    }

    /**
     * Suspends until the JavaScript function responds and returns its result as an untyped
     * JsonElement.
     */
    override suspend fun getUpdatedCellValueByApplyingOperation(
        args: GetUpdatedCellValueByApplyingOperationOpArgs,
    ): JsonElement {
        waitBridgeToBeInitialized()
        return bridge.callJavascriptFunctionInBridgeWithTypedArgsAndResponse(
            "getUpdatedCellValueByApplyingOperation",
            args,
        )
    }

    private suspend fun waitBridgeToBeInitialized() {
        // Skips collecting the flow when setup is already done; a StateFlow hands new collectors
        // its current value, so a flag set between this check and first is not missed.
        if (!isBridgeInitialized.value) {
            isBridgeInitialized.first { isInitialized -> isInitialized }
        }
    }

    /**
     * Returns a themed context bound to the default display for the WebView, or the application context
     * when the default display is not available.
     */
    private fun getCorrectContextForWebView(): Context {
        // The WindowManager lookup may yield null, in which case the code falls back to the
        // application context below.
        val rootWindow = ContextCompat.getSystemService(applicationContext, WindowManager::class.java)
        val defaultDisplay = rootWindow?.defaultDisplay
        return if (defaultDisplay != null) {
            // Binding to the default display and applying the rich-text theme overlay gives the
            // WebView a visual context rather than the bare application context.
            ContextThemeWrapper(
                applicationContext.createDisplayContext(defaultDisplay),
                R.style.ThemeOverlay_Airtable_RichTextWebView
            )
        } else {
            applicationContext
        }
    }
}
