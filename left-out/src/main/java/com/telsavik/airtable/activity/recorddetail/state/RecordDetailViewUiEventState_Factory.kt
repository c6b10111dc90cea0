/*
 * Creates and updates UI event states through the interface type, keeping the internal data class
 * behind a constructor-like function. Both functions pass all six fields through unchanged, and
 * copy builds through that function, so a new field needs adding to both parameter lists here.
 */
package com.telsavik.airtable.activity.recorddetail.state

import com.telsavik.airtable.model.lib.table.GetTableResult
import com.telsavik.airtable.navigation.core.IntentKey

/**
 * Returns the interface type, so callers get the copy extension below instead of the data class's
 * own copy.
 */
fun RecordDetailViewUiEventState(
    getTableError: GetTableResult.Error?,
    requestClose: CloseReason?,
    rowDuplicationAction: RecordDetailRowDuplicationAction?,
    startShowRecordActivityIntentKey: IntentKey.ShowRecordActivity?,
    textShareSheetIntentKey: IntentKey.TextShareSheet?,
    scrollEvent: RowColumnScrollEvent?,
): RecordDetailViewUiEventState = RecordDetailViewUiEventStateImpl(
    getTableError = getTableError,
    requestClose = requestClose,
    rowDuplicationAction = rowDuplicationAction,
    startShowRecordActivityIntentKey = startShowRecordActivityIntentKey,
    textShareSheetIntentKey = textShareSheetIntentKey,
    scrollEvent = scrollEvent,
)

/**
 * For example, copy(scrollEvent = null) yields a new state with only that field cleared and the
 * other five kept.
 */
fun RecordDetailViewUiEventState.copy(
    getTableError: GetTableResult.Error? = this.getTableError,
    requestClose: CloseReason? = this.requestClose,
    rowDuplicationAction: RecordDetailRowDuplicationAction? = this.rowDuplicationAction,
    startShowRecordActivityIntentKey: IntentKey.ShowRecordActivity? = this.startShowRecordActivityIntentKey,
    textShareSheetIntentKey: IntentKey.TextShareSheet? = this.textShareSheetIntentKey,
    scrollEvent: RowColumnScrollEvent? = this.scrollEvent,
): RecordDetailViewUiEventState = RecordDetailViewUiEventState(
    getTableError = getTableError,
    requestClose = requestClose,
    rowDuplicationAction = rowDuplicationAction,
    startShowRecordActivityIntentKey = startShowRecordActivityIntentKey,
    textShareSheetIntentKey = textShareSheetIntentKey,
    scrollEvent = scrollEvent,
)
