/*
 * Extends the comment feed web view callbacks with two lifecycle hooks: one receives the
 * initialized bridge web view, and the other signals its destruction.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

import com.telsavik.airtable.comment.AirtableCommentFeedWebViewClientCallbacks
import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.BridgeWebViewContract

internal interface RowActivityFeedWebViewCallbacks: AirtableCommentFeedWebViewClientCallbacks {
  fun onRowCommentFeedWebViewInitialized(webView: BridgeWebViewContract)
  fun onRowCommentFeedWebViewDestroyed()
}
