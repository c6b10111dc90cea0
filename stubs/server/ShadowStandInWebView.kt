/*
 * Host side of the stand-in service (see StandIn.kt): a Robolectric shadow of WebView, whose own WebView runs no
 * JavaScript. When a WebView loads the stand-in's login page, it posts the e-mail and password given to the run
 * (as a person would type them, once) to the login route and reports the page's answer to the page's
 * LoginSuccessListener; when it loads the live-app route, the stand-in plays that page ([Page]) and answers the
 * scripts that the app evaluates; keys typed into it go to the page (its rich text editor). A new load or destroy
 * unloads the page shown (it gets no more pushes). Registered for every test in robolectric.properties. Test class path only.
 */
package standin

import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.telsavik.airtable.sync.NativeModelEventsProxy
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder
import java.util.concurrent.Executors
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView

@Implements(WebView::class)
class ShadowStandInWebView : ShadowWebView() {
    @RealObject
    private lateinit var webView: WebView
    private var page: Page? = null

    /** Every load (ShadowWebView's own loadUrl(url) calls this one, so a page loads once). */
    @Implementation
    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>?) {
        super.loadUrl(url, additionalHttpHeaders)
        load(url)
    }

    @Implementation
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        super.evaluateJavascript(script, callback)
        val page = page ?: return
        bridge.execute {
            val result = page.evaluate(script) ?: "null"
            callback?.let { main.post { it.onReceiveValue(result) } }
        }
    }

    /** Keys typed into the page (its rich text editor takes them, when the page shows it). */
    @Implementation
    fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val page = page ?: return false
        val text = if (event.action == KeyEvent.ACTION_MULTIPLE) event.characters else event.unicodeChar.takeIf { event.action == KeyEvent.ACTION_DOWN && it != 0 }?.toChar()?.toString()
        text?.let { bridge.execute { synchronized(page.store) { RecordArea.type(page, it) } } }
        return true
    }

    /** The page goes with its WebView, as a browser unloads it. */
    @Implementation
    override fun destroy() {
        super.destroy()
        Page.close(page)
        page = null
    }

    private fun load(url: String) {
        // A new load leaves the page that was shown.
        Page.close(page)
        page = null
        val uri = URI(url)
        if (uri.port != StandIn.PORT || uri.host != "localhost") return
        when (uri.path) {
            "/login" -> LoginForm.take()?.let { (email, password) -> bridge.execute { signIn(url, email, password) } }
            "/androidSyncedApp" -> {
                val proxy = getJavascriptInterface("AirtableAndroidNativeEventsProxy") as? NativeModelEventsProxy ?: return
                val connection = open(url)
                if (connection.responseCode == 200) {
                    page = Page(StandIn.store, connection.inputStream.readBytes().decodeToString(), proxy)
                } else {
                    // The page's own request failed: the WebView reports it to its client, as a browser would.
                    val error = WebResourceResponse("application/json", "utf-8", connection.responseCode, "Unauthorized", emptyMap(), null)
                    main.post { webViewClient?.onReceivedHttpError(webView, Request(url), error) }
                }
            }
        }
    }

    /** Posts the login form; the answer is the page's report to `processHtml`, with the session cookies. */
    private fun signIn(url: String, email: String, password: String) {
        val connection = open(url)
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("email=${URLEncoder.encode(email, "UTF-8")}&password=${URLEncoder.encode(password, "UTF-8")}".toByteArray()) }
        val report = connection.inputStream.readBytes().decodeToString()
        connection.headerFields.filterKeys { it.equals("Set-Cookie", ignoreCase = true) }.values.flatten()
            .forEach { CookieManager.getInstance().setCookie(url, it) }
        val listener = getJavascriptInterface("LoginSuccessListener") ?: return
        listener.javaClass.getMethod("processHtml", String::class.java).invoke(listener, report)
    }

    /** A request from this WebView, with the cookies that CookieManager holds for its URL. */
    private fun open(url: String): HttpURLConnection = (URI(url).toURL().openConnection() as HttpURLConnection).apply {
        CookieManager.getInstance().getCookie(url)?.let { setRequestProperty("Cookie", it) }
    }

    private class Request(private val url: String) : android.webkit.WebResourceRequest {
        override fun getUrl(): android.net.Uri = android.net.Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        /**
         * The request always reports GET and no headers, where a real WebView's request carries
         * its actual method and headers, such as the Cookie header that open sets.
         */
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    companion object {
        private val main get() = Handler(Looper.getMainLooper())
        /** The JavaBridge thread: the page calls the app's JavaScript interfaces off the main thread (new for each start). */
        internal var bridge = Executors.newSingleThreadExecutor()
    }
}

/** The e-mail and password that the person running the app types into the login page, once. */
object LoginForm {
    @Volatile private var typed: Pair<String, String>? = null

    fun type(email: String, password: String) {
        typed = email to password
    }

    fun take(): Pair<String, String>? = typed.also { typed = null }
}
