/*
 * Identifies the displayed row and carries an optional pending request to scroll to a column.
 */
package com.telsavik.airtable.activity.recorddetail.row

import com.telsavik.airtable.activity.recorddetail.state.RowColumnScrollEvent
import com.telsavik.airtable.core.lib.basevalues.RowId

data class RecordDetailRowViewState(
    val rowId: RowId,
    val scrollEvent: RowColumnScrollEvent?,
)
