/*
 * Dagger assisted factory that builds an AirtableCommentFeedWebBridge, with the caller supplying a
 * weak reference to the WebView contract when creating it.
 */
package com.telsavik.airtable.comment

import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.BridgeWebViewContract
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import java.lang.ref.WeakReference

@AssistedFactory
interface AirtableCommentFeedWebBridgeFactory {
	fun create(
		@Assisted("webView") webViewRef: WeakReference<BridgeWebViewContract>,
	): AirtableCommentFeedWebBridge
}
