/*
 * Holds the table, column and row identifiers, request metadata, column order, multiple-link flag
 * and page identifiers as one immutable value, with no behavior of its own.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.type.provider.renderer.compose.detail.foreign.RequestMetadata

/**
 * Being a data class, two states with equal fields compare equal. Only createNewRecordFormPageId
 * may be null, and every other field is required.
 */
data class ForeignKeyCellEditorAddNewRecordBottomSheetContentUiState(
    val tableId: TableId,
    val columnId: ColumnId,
    val rowId: RowId,
    val metadata: RequestMetadata,
    val columnOrder: List<ColumnId>,
    val canLinkMultipleRecords: Boolean,
    val createNewRecordFormPageId: PageId?,
    val entryPageId: PageId,
)
