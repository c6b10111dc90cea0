package com.telsavik.airtable.sync

import android.view.ViewGroup
import com.telsavik.airtable.libcouroutine.DefaultDispatcher
import com.telsavik.airtable.libcouroutine.MainDispatcher
import com.telsavik.airtable.util.Constants
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

public class WebContentUtil @Inject constructor(
    private val webClientContainer: WebClientContainer,
    private val webSyncApi: WebSyncApi,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
) {

    /**
     * Waits for the webview to initialize, detaches it from its current parent, navigates it to
     * the given route and then adds it to [newWebViewParent]
     */
    public suspend fun navigateToUrlAndShowWebview(newWebViewParent: ViewGroup, relativePath: String?) {

        // Need to wait for webview to finish initializing first
        withContext(defaultDispatcher) {
            // Waits on the default dispatcher; all view changes below happen on the main
            // dispatcher.
            webClientContainer.waitUntilWebviewInitialized()
        }
        withContext(mainDispatcher) {
            // A view can have only one parent, so it must be detached before addView below.
            removeWebviewFromParent()
            val navigateToRoute = Constants.liveappLoadRoute(relativePath.orEmpty())
            // The webview is attached to the new parent only inside the navigation callback, after
            // the web client answers the op.
            webSyncApi.navigateToUrl(navigateToRoute) {
                webClientContainer.webView.apply {
                    // Fill the new parent
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
                removeWebviewFromParent()
                newWebViewParent.addView(webClientContainer.webView)
            }
        }

    }

    private fun isAViewLoadedIntoWebView(): Boolean {
        return webClientContainer.webView.parent != null
    }


    /**
     * The navigation is not awaited, so the webview is detached before the default route has
     * loaded.
     */
    public fun restoreDefaultWebviewContents() {
        // Navigate back to the default route and detach the webview
        webSyncApi.navigateToUrl(Constants.liveappLoadRoute())
        removeWebviewFromParent()
    }

    private fun removeWebviewFromParent() {
        // A null parent means the webview is already detached. Otherwise the parent is assumed to
        // be a ViewGroup.
        if (!isAViewLoadedIntoWebView()) return

        (webClientContainer.webView.parent as ViewGroup).removeView(webClientContainer.webView)
    }
}
