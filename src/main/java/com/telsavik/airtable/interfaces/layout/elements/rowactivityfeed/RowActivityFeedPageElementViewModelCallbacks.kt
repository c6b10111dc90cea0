/*
 * Adds the dialog, URL and comment-deletion callbacks the feed UI sends to the web-view and
 * interop ones.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

import com.telsavik.airtable.core.lib.basevalues.CommentId

internal interface RowActivityFeedPageElementViewModelCallbacks: RowActivityFeedWebViewCallbacks, RowActivityFeedPresenterInteropDelegate {
    fun onDialogDismissed()
    fun onUrlOpened()
    fun deleteComment(commentId: CommentId)
}
