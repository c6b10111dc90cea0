package com.telsavik.airtable.android.core.lib.interfaces

/**
 * Simple interface used to provide a WebView's user agent.
 */
interface WebviewUserAgentProvider {
  /**
   * Get this device's standard User Agent string
   */
  val webviewUserAgentString: String
}
