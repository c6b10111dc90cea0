/*
 * A bridge WebView for the comment feed whose initialize overload runs the shared base setup with
 * a client that lets the feed URL load and routes every other navigation to the given callbacks.
 */
package com.telsavik.airtable.comment

import android.content.Context
import android.util.AttributeSet
import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.BaseBridgeWebView

class AirtableCommentFeedWebView constructor(
	context: Context,
	attrs: AttributeSet? = null
): BaseBridgeWebView(context, attrs) {
	fun initialize(
		activityFeedUrl: String,
		webviewUserAgentString: String,
		callbacks: AirtableCommentFeedWebViewClientCallbacks
	) {
		initialize(
			url = activityFeedUrl,
			webviewUserAgentString = webviewUserAgentString,
			webViewClient = AirtableCommentFeedWebViewClient(activityFeedUrl, callbacks),
			consoleLogTag = "AirtableCommentFeedWebView"
		)
	}
}
