/*
 * Holds the feed URL and user agent string needed to set up the web view.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

internal data class RowActivityFeedWebViewInitData(
  val activityFeedUrl: String,
  val webViewUserAgentString: String
)
