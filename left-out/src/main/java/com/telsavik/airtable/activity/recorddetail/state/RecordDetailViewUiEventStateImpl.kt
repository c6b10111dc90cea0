package com.telsavik.airtable.activity.recorddetail.state

import com.telsavik.airtable.model.lib.table.GetTableResult
import com.telsavik.airtable.navigation.core.IntentKey

/**
 * State containing UI events to be consumed and processed by the view.
 */
internal data class RecordDetailViewUiEventStateImpl(
    override val getTableError: GetTableResult.Error?,
    override val requestClose: CloseReason?,
    override val rowDuplicationAction: RecordDetailRowDuplicationAction?,
    override val startShowRecordActivityIntentKey: IntentKey.ShowRecordActivity?,
    override val textShareSheetIntentKey: IntentKey.TextShareSheet?,
    override val scrollEvent: RowColumnScrollEvent?,
) : RecordDetailViewUiEventState
