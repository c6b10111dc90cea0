package com.telsavik.airtable.activity.recorddetail.state

import com.telsavik.airtable.core.lib.basevalues.RowId

/**
 * Typically represents a "one off" operation that displays an error, spinner or replaces RD with a new record
 * after successful duplication of a row
 */
internal sealed interface RecordDetailRowDuplicationAction {
    object IsDuplicatingRow: RecordDetailRowDuplicationAction

    /**
     * After a duplicate succeeds, the detail shows only the new row.
     */
    class ReplaceWithSinglePage(
        val rowId: RowId,
    ): RecordDetailRowDuplicationAction

    /**
     * The message may be null when no error text is available.
     */
    class ShowRowErrorDuplication(
        val message: String?,
    ): RecordDetailRowDuplicationAction
}
