package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

import com.telsavik.airtable.component.view.comment.RecordCommentView
import com.telsavik.airtable.component.view.mentions.MentionableInputContract

/**
 * Abstract functions required by [RowActivityFeedPresenterInteropPlugin].
 *
 * Implementations of this interface should bridge between interop plugin and the ViewModel that owns it.
 */
interface RowActivityFeedPresenterInteropDelegate {
    /**
     * The view must be both a RecordCommentView and a MentionableInputContract, so one object
     * supplies both the comment row and mention input.
     */
    fun <VIEW> onAttachToRecordCommentRow(view: VIEW) where VIEW : RecordCommentView, VIEW : MentionableInputContract
    /**
     * Pairs with onAttachToRecordCommentRow when the row leaves.
     */
    fun onDetachFromRecordCommentRow()
}
