/*
 * Receives row events and hands a wrapped collector, for each one, the cell value of the bottom
 * sheet's column.
 */
package com.telsavik.airtable.activity.recorddetail

import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.lib.repositories.rows.RowWithLastEvent
import com.telsavik.airtable.lib.repositories.rows.getCellValueWithUpdateSource

import kotlinx.coroutines.flow.FlowCollector

import provider.base.BottomSheetDisplayInfo

class BottomSheetCellValueStateCollector(
    private val collector: FlowCollector<CellValueWithUpdateSource?>,
    private val bottomSheetDisplayInfo: BottomSheetDisplayInfo,
): FlowCollector<RowWithLastEvent?> {
    override suspend fun emit(value: RowWithLastEvent?) {
        // A null row is passed on as null rather than dropped, so each upstream emission yields
        // exactly one downstream emission.
        collector.emit(value?.let { getCellValueWithUpdateSource(bottomSheetDisplayInfo.columnId, it) })
    }
}
