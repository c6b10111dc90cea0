@file:JvmName("RecordDetailViewUiEventStateKt")

package com.telsavik.airtable.activity.recorddetail.state

/**
 * Builds a state that carries only a scroll event and leaves every other event null.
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
