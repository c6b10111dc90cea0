package com.telsavik.airtable.interfaces.screens.page

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks

import kotlinx.coroutines.Job

/**
 * Segment of the URL we reach when form submission is complete on the website and we are being directed
 * back to the calling form screen where we can submit again (or navigate back to where we were).
 */
private const val FORM_SUBMITTED_PATH_SEGMENT = "formSubmitted"

class InterfacesPageWebView(context: Context) : WebView(context) {
  private var loadingJob: Job? = null
  private var loadedPageUrl: String? = null

  fun init(
    state: PageScreenState.Loaded.Web,
    navigationCallbacks: InterfaceNavigationCallbacks,
    onLoadingComplete: () -> Unit,
    getFilesWithMimeType: (List<String>, ValueCallback<Array<Uri>>) -> Unit,
  ) {
    setupSettings(state)
    setupWebViewClient(navigationCallbacks, onLoadingComplete)
    setupWebChromeClient(getFilesWithMimeType)

    // loadedPageUrl is the page URL this view last loaded, so a repeated init with the same page URL
    // keeps the loaded page and skips reloading it.
    if (state.pageUrl != loadedPageUrl) {
      loadedPageUrl = state.pageUrl
      // The forwarded query replaces any query already in pageUrl, and the home and prefill
      // parameters are appended after it, so forwarded keys with the same names are kept alongside
      // them.
      val uri = Uri.parse(state.pageUrl)
        .buildUpon()
        .encodedQuery(state.forwardedUrlQuery)
        .apply {
          state.homePageId?.let { homePageId ->
            appendQueryParameter(QUERY_PARAM_HOME_PAGE_ID, homePageId.stringValue)
          }
        }
        .apply {
          state.parentForeignCellPrefill?.let { linkNewRowToForeignCell ->
            appendQueryParameter(QUERY_PARAM_FOREIGN_CELL_PREFILL, linkNewRowToForeignCell)
          }
        }
        .build()
      loadUrl(uri.toString())
    }
  }

  private fun setupWebViewClient(
    navigationCallbacks: InterfaceNavigationCallbacks,
    onLoadingComplete: () -> Unit,
  ) {
    webViewClient = object : WebViewClient() {
      override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Handle formSubmitted in our code so we can tell the navigation system to actually
        // navigate back to the prior screen.
        if (Uri.parse(url).lastPathSegment == FORM_SUBMITTED_PATH_SEGMENT) {
          navigationCallbacks.navigateBack()
        } else {
          super.onPageStarted(view, url, favicon)
        }
      }

      override fun onPageFinished(view: WebView?, url: String?) {
        // Runs once per finished page, including redirects and later in-page loads, so
        // onLoadingComplete may be called several times.
        onLoadingComplete()
      }
    }
  }

  private fun setupWebChromeClient(
    getFilesWithMimeType: (List<String>, ValueCallback<Array<Uri>>) -> Unit,
  ) {
    webChromeClient = object : WebChromeClient() {
      override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
      ): Boolean {
        getFilesWithMimeType(fileChooserParams.acceptTypes.toList(), filePathCallback)
        // Returning true takes ownership of the chooser: filePathCallback must later get exactly
        // one value, null if the user cancels, or the page cannot open a chooser again.
        return true
      }
    }
  }

  private fun setupSettings(state: PageScreenState.Loaded.Web) {
    settings.userAgentString = state.userAgentString
    settings.javaScriptEnabled = true
    settings.builtInZoomControls = true
  }

  /**
   * The loading job is cancelled before the view is torn down.
   */
  override fun destroy() {
    loadingJob?.cancel()
    super.destroy()
  }

  companion object {
    private const val QUERY_PARAM_FOREIGN_CELL_PREFILL = "linkNewRowToForeignCell"
    private const val QUERY_PARAM_HOME_PAGE_ID = "home"
  }
}
