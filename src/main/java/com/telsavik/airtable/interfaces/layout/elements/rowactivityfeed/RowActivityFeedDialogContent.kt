/*
 * Models the dialogs the row activity feed can show; each variant passes its message up to the
 * base class, so callers read the text without checking which variant it is.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.core.lib.basevalues.CommentId

sealed class RowActivityFeedDialogContent(val text: DisplayableStringResource) {
    data class Error(
        private val error: DisplayableStringResource,
        val shouldExitOnDismiss: Boolean
    ) : RowActivityFeedDialogContent(error) {
        /**
         * These secondary constructors take a plain string or an Android resource id and wrap it
         * in the matching resource type.
         */
        constructor(error: String, shouldExitOnDismiss: Boolean) : this(DisplayableStringResource.WithPlainString(error), shouldExitOnDismiss)
        constructor(error: Int, shouldExitOnDismiss: Boolean) : this(DisplayableStringResource.WithAndroidResId(error), shouldExitOnDismiss)
    }

    data class ConfirmDeletion(
        private val confirmMessage: String,
        val commentId: CommentId,
    ) : RowActivityFeedDialogContent(DisplayableStringResource.WithPlainString(confirmMessage))
}
