package com.telsavik.airtable.activity.recorddetail.row

import com.telsavik.airtable.activity.recorddetail.state.RowColumnScrollEvent
import com.telsavik.airtable.core.lib.basevalues.RowId

/**
 * The view state for one record row.
 */
internal data class RecordDetailRowViewStateImpl(
    override val rowId: RowId,
    override val scrollEvent: RowColumnScrollEvent?
) : RecordDetailRowViewState
