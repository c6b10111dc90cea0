/*
 * Actions the comment feed WebView client raises toward its host: opening external links, paging,
 * deletion prompts, attachment viewing, and notice that a page finished loading.
 */
package com.telsavik.airtable.comment

import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.CommentId

interface AirtableCommentFeedWebViewClientCallbacks {
	fun openBrowser(url: String)
	fun fetchNextPage()
	fun displayDeletionConfirmationPrompt(commentId: CommentId, message: String)
	fun openAttachmentViewer(columnId: ColumnId, attachmentId: AttachmentId)
	fun onPageLoaded()
}
