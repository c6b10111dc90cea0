package com.telsavik.airtable.sync

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import com.telsavik.airtable.android.core.lib.interfaces.AppLogoutRunner
import com.telsavik.airtable.android.core.lib.interfaces.WebviewUserAgentProvider
import com.telsavik.airtable.android.core.lib.utils.LogDebug
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.lib.ApplicationStatusRepository
import com.telsavik.airtable.libcouroutine.DefaultDispatcher
import com.telsavik.airtable.libcouroutine.MainDispatcher
import com.telsavik.airtable.util.Constants
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Single

import java.net.HttpURLConnection

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Encapsulating the interaction with the underlying webview that contains the web app. This is exposed
 * in order to be able to forward changes to the underlying webview.
 *
 * This is a companion component to [NativeModelEventsProxy] which handles going in the other direction.
 */
abstract class BaseWebClientContainer constructor(
  context: Context,
  private val baseUrl: String,
  private val nativeModelEventsProxy: NativeModelEventsProxy,
  statusRepository: ApplicationStatusRepository,
  userAgentProvider: WebviewUserAgentProvider,
  private val json: Json,
  private val appLogoutRunner: AppLogoutRunner,
  @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
  @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
) {

  val consoleMessagesObservable: Observable<ConsoleMessage>
    get() = consoleMessageRelay

  /** @returns the [WebView] contained within this [BaseWebClientContainer]. */
  lateinit var webView: WebView
  /**
   * This flips from false to true once, after the WebView, its client and the cookie manager are
   * set up, and it is never set back.
   */
  private val isWebviewInitialized = MutableStateFlow(false)
  private val consoleMessageRelay: PublishRelay<ConsoleMessage> = PublishRelay.create()
  private val waitForInitialLoad = statusRepository.waitForWebClientLoaded()
  private val initialUrl = "$baseUrl${Constants.liveappLoadRoute()}"

  /**
   * Gate controlling whether updates are forwarded to the web client.
   */
  internal val receiveUpdateGatePublisher = MutableSharedFlow<Boolean>(
    replay = 0,
    extraBufferCapacity = 1
  )

  /** This value is only available once the page has loaded and the JS has all been evaluated. */
  val hyperbaseSha: Single<String>
    get() = rxSingle {
      waitUntilWebviewInitialized()
      waitForInitialLoad.await()
      // evaluateJavascript has to run on the main thread, and its result arrives through a
      // callback. The continuation bridges that callback back into this coroutine.
      suspendCoroutine<String> { continuation ->
        launch(mainDispatcher) {
          // The result is JSON-encoded, so a string value arrives wrapped in quotes, the same way
          // the STATUS constants are written.
          webView.evaluateJavascript("window.initData.codeVersion") { value ->
            continuation.resume(value ?: "")
          }
        }
      }
    }.cache()

  private val webViewCoroutineScope = CoroutineScope(SupervisorJob() + mainDispatcher)

  init {
    webViewCoroutineScope.launch {
      // The WebView is created inside a coroutine on the main dispatcher, so it is not yet
      // assigned when the constructor returns. Anything touching it should first call
      // waitUntilWebviewInitialized.
      webView = WebView(context).also {
        it.layoutParams = LinearLayout.LayoutParams(
          android.view.ViewGroup.LayoutParams.MATCH_PARENT,
          android.view.ViewGroup.LayoutParams.MATCH_PARENT
        )
      }
      // Disable for prod builds
      WebView.setWebContentsDebuggingEnabled(!AirtableApp.IS_PROD)
      webView.settings.userAgentString = userAgentProvider.webviewUserAgentString
      webView.settings.javaScriptEnabled = true
      webView.addJavascriptInterface(nativeModelEventsProxy, "AirtableAndroidNativeEventsProxy")

      setWebViewClient(context)

      // cookieManager is assigned before the initialized flag is raised, so code waiting on the
      // flag sees it set.
      cookieManager = CookieManager.getInstance()

      // Unless the webView itself has finished initializing there is no point sending any messages to it, so keep
      // blocking until it is initialized.
      isWebviewInitialized.value = true

      // We don't ever stop consuming from this publisher, so no need to hold onto
      // a reference to the joined Job
      launch(defaultDispatcher) {
        receiveUpdateGatePublisher
          .collect { shouldReceiveUpdates ->
            gateReceivingUpdates(shouldReceiveUpdates)
          }
      }
    }
  }

  internal suspend fun gateReceivingUpdates(shouldReceive: Boolean) {
    // setEnabled is always applied on the main dispatcher, even though the gate is collected on
    // the default dispatcher.
    withContext(mainDispatcher) {
      nativeModelEventsProxy.isEnabled = shouldReceive
    }
  }

  fun stopReceivingUpdates() {
    // With no replay and a buffer of one, tryEmit never suspends. A value emitted before the
    // collector in init has started is not delivered.
    receiveUpdateGatePublisher.tryEmit(false)
  }

  fun resumeReceivingUpdates() {
    receiveUpdateGatePublisher.tryEmit(true)
  }

  /**
   * Calls `performOp` on `window.androidInterface` within the [webView], if it is present.
   */
  fun androidInterfacePerformOp(args: JsonObject?) {
    androidInterfacePerformOp(args, null)
  }

  fun androidInterfacePerformOp(args: JsonObject?, callback: ValueCallback<String>?) {
    // A null args object becomes an empty string, so performOp is then called with no argument.
    val stringifiedArgs: String = args?.toString() ?: ""
    androidInterfacePerformOp(stringifiedArgs, callback)
  }

  private fun androidInterfacePerformOp(argString: String, callback: ValueCallback<String>?) {
    LogDebug.d(TAG, "androidInterfacePerformOp $argString")
    // The argument text is placed directly into the script source, so it must already be valid
    // JavaScript, such as JSON.
    webView.evaluateJavascript("if (window.androidInterface) { window.androidInterface.performOp($argString); }", callback)
  }

  suspend fun resetWebView() {
    // suspends until the webview is finished initializing, because some of this work needs to be done on the
    // webview and if it's not fully initialized it can crash.
    waitUntilWebviewInitialized()

    withContext(mainDispatcher) {
      webView.loadUrl("about:blank")
    }
  }

  suspend fun waitUntilWebviewInitialized() {
    // This returns at once when initialization has finished and only suspends until the flag turns
    // true.
    if (!isWebviewInitialized.value) {
      isWebviewInitialized.first { it }
    }
  }

  abstract fun loadCookiesToUrlIfInTest(url: String)

  /**
   * This relies on webView and cookieManager having been assigned by the init coroutine; reading
   * either lateinit property earlier throws.
   */
  fun extractCookieData(): Set<String> {
    val context = this@BaseWebClientContainer.webView.context
    val cookieString = this@BaseWebClientContainer.cookieManager.getCookie(this@BaseWebClientContainer.baseUrl) ?: ""
    val browserCookie = BROWSER_COOKIE_REGEX.find(cookieString)?.value ?: ""
    val hostSessionCookie = HOST_COOKIE_REGEX.find(cookieString)?.value ?: ""
    val hostSignature = HOST_SIGNATURE_REGEX.find(cookieString)?.value ?: ""
    val allCookies = listOf(hostSessionCookie, hostSignature, browserCookie)
    // Patterns that found nothing give "", and those are dropped, so the set holds only matched
    // cookies, at most three.
    return allCookies.filter { it.isNotEmpty() }.toSet()
  }

  suspend fun initializeWebView() {
    withContext(mainDispatcher) {
      // Load the first URL
      this@BaseWebClientContainer.loadInitialPage()
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  private fun setWebViewClient(context: Context) {
    webView.webViewClient = object: WebViewClient() {
      override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Only URLs under the live app load route stay in this WebView. Any other URL, including
        // other paths on baseUrl, is passed to ACTION_VIEW.
        if (request.url.toString().startsWith("$baseUrl${Constants.liveappLoadRoute()}")) {
          return false
        }
        // Otherwise, the link is not for a page on the baseUrl, so try to send it to a different app
        val intent = Intent(Intent.ACTION_VIEW, request.url)
          .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
        // FLAG_ACTIVITY_NEW_TASK allows starting the activity from a Context that is not an
        // Activity.
        try {
          context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
          LogDebug.d(TAG, "No activity found to handle ${request.url}")
        }
        return true
      }

      override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        val url = request.url.toString()
        // Only a 401 on the live app load route triggers logout. A 401 on any other resource is
        // ignored here.
        if (url.contains(Constants.liveappLoadRoute()) && errorResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
          // Ensure we logout as the HTTP request indicates we're no longer authorized
          LogDebug.d(TAG, "HTTP Unauthorized")
          appLogoutRunner.logout(true)
        }
        super.onReceivedHttpError(view, request, errorResponse)
      }

      override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        if (AirtableApp.IS_PROD) {
          super.onReceivedSslError(view, handler, error)
        } else {
          // On non-prod builds SSL errors are ignored (e.g. self-signed development certificates).
          handler.proceed()
        }
      }
    }

    webView.webChromeClient = object : WebChromeClient() {
      override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        // The message is forwarded to subscribers whatever super returns, and super's result is
        // returned unchanged.
        val handled = super.onConsoleMessage(consoleMessage)
        consoleMessageRelay.accept(consoleMessage)
        return handled
      }
    }
  }

  private fun loadInitialPage() {
    // Test cookies are set before loadUrl so that the first request can carry them.
    loadCookiesToUrlIfInTest(initialUrl)
    webView.loadUrl(initialUrl)
  }

  companion object {

    private const val TAG = "WebClientContainer"
    /**
     * These include the quotes because values read back from evaluateJavascript are JSON-encoded
     * strings.
     */
    const val STATUS_SYNCING = "\"SYNCING\""
    const val STATUS_READY = "\"READY\""

    val BROWSER_COOKIE_REGEX = "brw=brw.*?;".toRegex()
    /**
     * The '=' must follow the name directly, so this does not match the ".sig" cookie. Like the
     * browser cookie pattern, it needs a trailing ';', so it misses a cookie that ends the string.
     */
    val HOST_COOKIE_REGEX = "__Host-airtable-session=.*?;".toRegex()
    /**
     * This also accepts the end of the string. For "a=1; __Host-airtable-session.sig=xyz" the
     * match is "__Host-airtable-session.sig=xyz", with no trailing ';'.
     */
    val HOST_SIGNATURE_REGEX = "__Host-airtable-session.sig=.*?(;|$)".toRegex()
  }

  protected lateinit var cookieManager: CookieManager
}
