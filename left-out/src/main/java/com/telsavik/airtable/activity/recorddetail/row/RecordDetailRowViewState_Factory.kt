/*
 * Lets callers create and copy row view states through the interface type alone, while the
 * internal data class stays hidden behind these functions.
 */
package com.telsavik.airtable.activity.recorddetail.row

import com.telsavik.airtable.activity.recorddetail.state.RowColumnScrollEvent
import com.telsavik.airtable.core.lib.basevalues.RowId

fun RecordDetailRowViewState(
    rowId: RowId,
    scrollEvent: RowColumnScrollEvent?
): RecordDetailRowViewState = RecordDetailRowViewStateImpl(
    rowId = rowId,
    scrollEvent = scrollEvent,
)

/**
 * Arguments left out keep the current values.
 */
fun RecordDetailRowViewState.copy(
    rowId: RowId = this.rowId,
    scrollEvent: RowColumnScrollEvent? = this.scrollEvent,
): RecordDetailRowViewState = RecordDetailRowViewState(
    rowId = rowId,
    scrollEvent = scrollEvent,
)
