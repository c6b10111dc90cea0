package com.telsavik.airtable.model.lib.events

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.api.RecordActivityPayload
import com.telsavik.airtable.model.lib.api.RowComment
import com.telsavik.airtable.model.lib.api.UpdatedRowComment

/**
 * The private constructor limits subclasses to those nested here. None implement HasTableId or
 * HasSpecificRowId, so isValidForIds accepts them for any table or row. Each data class overrides
 * rowId so that it joins equals, hashCode and copy.
 */
sealed class RowEvent private constructor(
    open val rowId: RowId,
) : Event {

    /**
     * Event that represents a new comment on a Row
     *
     * @param isFromSelf Set to `true` if this event is confirming something that the client already optimistically applied.
     */
    data class RowCommentCreatedEvent(
        val tableId: String,
        override val rowId: RowId,
        val comment: RowComment,
        val isFromSelf: Boolean,
    ) : RowEvent(
        rowId = rowId,
    )

    /**
     * Event that represents a deleted comment on a Row
     *
     * @param isFromSelf Set to `true` if this event is confirming something that the client already optimistically applied.
     */
    data class RowCommentDestroyedEvent(
        val tableId: String,
        override val rowId: RowId,
        val commentId: String,
        val isFromSelf: Boolean = false,
    ) : RowEvent(
        rowId = rowId,
    )

    /**
     * Event that represents an updated comment on a Row
     */
    data class RowCommentUpdatedEvent(
        val tableId: String,
        override val rowId: RowId,
        val comment: UpdatedRowComment,
    ) : RowEvent(
        rowId = rowId,
    )

    /**
     * Event that represents the retrieved activities and comments of a row.
     */
    data class RowActivitiesAndCommentsRetrievedEvent(
        override val rowId: RowId,
        val payload: RecordActivityPayload?,
    ) : RowEvent(
        rowId = rowId,
    )
}
