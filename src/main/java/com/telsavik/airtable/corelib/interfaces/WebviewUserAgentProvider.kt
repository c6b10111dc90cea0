package com.telsavik.airtable.corelib.interfaces

/**
 * Provides the user agent string to use for WebViews.
 */
interface WebviewUserAgentProvider {
    /**
     * Read each time a WebView is set up.
     */
    val webviewUserAgentString: String
}
