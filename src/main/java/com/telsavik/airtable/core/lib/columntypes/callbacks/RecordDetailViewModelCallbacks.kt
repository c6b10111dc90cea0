/*
 * Lists the requests the record-detail UI sends to its view model. These cover click handlers,
 * deleting and duplicating rows, scroll and bottom-sheet state, hidden-field toggling and a stream
 * of row changes.
 */
package com.telsavik.airtable.core.lib.columntypes.callbacks

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.lib.repositories.rows.RowWithLastEvent

import kotlinx.coroutines.flow.Flow

import provider.base.BottomSheetDisplayInfo

/**
 * Callbacks that help the UI tell the ViewModel to do things
 */
interface RecordDetailViewModelCallbacks {
    fun onCommentClick()
    fun onShareClick()
    fun onActionBarTitleClick()
    fun onPostRecordDuplicationActionPerformed()
    fun onBottomSheetDismissed()
    fun deleteRow(tableId: TableId, rowId: RowId)
    fun duplicateRecord(rowId: RowId)
    /**
     * Returns a Flow rather than a single value, so callers keep collecting updates for the row,
     * and an emitted item may be null.
     */
    fun getRowChanges(rowId: RowId): Flow<RowWithLastEvent?>
    fun updateFirstColumnOffsetPercentage(percentage: Float)
    fun setCurrentViewingRow(rowId: RowId)
    fun onColumnScrolled()
    fun displayBottomSheet(bottomSheetDisplayInfo: BottomSheetDisplayInfo)
    fun onToggleHiddenField(newValue: Boolean)
    fun onRequestCloseHandled()
}
