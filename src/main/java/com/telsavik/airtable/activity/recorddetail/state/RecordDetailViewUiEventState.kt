/*
 * Holds pending one-shot events for the record detail screen, such as a table load error, a close
 * request, a row duplication action, intents to launch and a scroll request. Each field is null
 * when that event is not pending.
 */
package com.telsavik.airtable.activity.recorddetail.state

import com.telsavik.airtable.model.lib.table.GetTableResult
import com.telsavik.airtable.navigation.core.IntentKey

internal data class RecordDetailViewUiEventState(
    val getTableError: GetTableResult.Error?,
    val requestClose: CloseReason?,
    val rowDuplicationAction: RecordDetailRowDuplicationAction?,
    val startShowRecordActivityIntentKey: IntentKey.ShowRecordActivity?,
    val textShareSheetIntentKey: IntentKey.TextShareSheet?,
    val scrollEvent: RowColumnScrollEvent?,
)

/**
 * Builds a state with only the given scroll event set and every other event cleared to null.
 */
internal fun RecordDetailViewUiEventState(scrollEvent: RowColumnScrollEvent?): RecordDetailViewUiEventState =
    RecordDetailViewUiEventState(
        getTableError = null,
        requestClose = null,
        rowDuplicationAction = null,
        startShowRecordActivityIntentKey = null,
        textShareSheetIntentKey = null,
        scrollEvent = scrollEvent,
    )
