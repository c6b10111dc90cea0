package com.telsavik.airtable.comment

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.CommentId

class AirtableCommentFeedWebViewClient(
	private val activityFeedUrl: String,
	private val callbacks: AirtableCommentFeedWebViewClientCallbacks
) : WebViewClient() {

	companion object {
		private const val ACTION_OPEN_ATTACHMENT_VIEWER: String = "openAttachmentViewer"
		private const val ACTION_FETCH_NEXT_PAGE: String = "fetchNextPage"
		private const val ACTION_DISPLAY_DELETION_CONFIRMATION_PROMPT: String = "displayDeletionConfirmationPrompt"
	}

	override fun onPageFinished(view: WebView, url: String) {
		callbacks.onPageLoaded()
	}

	/**
	 * Returning true stops the WebView from loading the URL, so only an exact match of the feed
	 * URL loads in place; a null request or URL falls back to the default behaviour.
	 */
	@Suppress("DEPRECATION")
	override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
		request?.url?.toString()?.let {
			when {
				it.isNotEmpty() && it.startsWith("airtable://") -> {
					performAirtableActionFromWebviewUrl(it)
					true
				}
				activityFeedUrl == it -> false
				else -> {
					callbacks.openBrowser(it)
					true
				}
			}
		} ?: super.shouldOverrideUrlLoading(view, request)

	private fun performAirtableActionFromWebviewUrl(url: String) {
		val uri = Uri.parse(url)
		val action = uri.authority
		val query = uri.query
		when (action) {
			ACTION_OPEN_ATTACHMENT_VIEWER -> {
				val args = getArgs(query)

				// A missing, empty or wrongly typed ID returns early, so no callback runs.
				val columnId = args.getOrNull(0)?.let {
					if (it.isEmpty()) null else AirtableModelId.getModelIdForString(it) as? ColumnId
				} ?: return

				val attachmentId = args.getOrNull(1)?.let {
					if (it.isEmpty()) null else AirtableModelId.getModelIdForString(it) as? AttachmentId
				} ?: return

				callbacks.openAttachmentViewer(columnId, attachmentId)
			}
			ACTION_FETCH_NEXT_PAGE -> {
				callbacks.fetchNextPage()
			}
			ACTION_DISPLAY_DELETION_CONFIRMATION_PROMPT -> {
				val args = getArgs(query)

				val commentId = args.getOrNull(0)?.let {
					if (it.isEmpty()) null else AirtableModelId.getModelIdForString(it) as? CommentId
				} ?: return

				val deletionMessage = args.getOrNull(1) ?: ""

				callbacks.displayDeletionConfirmationPrompt(commentId, deletionMessage)
			}
		}
	}

	/**
	 * No query gives an empty list; e.g. the query "x&y" gives ["x", "y"], read as column ID then
	 * attachment ID for the attachment action.
	 */
	private fun getArgs(query: String?): List<String> = query?.split("&") ?: emptyList()
}
