/*
 * Presents an upstream row flow as a cold flow of cell values: nothing runs until it is collected,
 * and each collection starts its own collection of the upstream flow.
 */
package com.telsavik.airtable.activity.recorddetail

import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.lib.repositories.rows.RowWithLastEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import provider.base.BottomSheetDisplayInfo

/**
 * Maps each row event to the cell value of the bottom sheet's column.
 */
class BottomSheetCellValueStateFlow(private val flow: Flow<RowWithLastEvent?>, private val bottomSheetDisplayInfo: BottomSheetDisplayInfo): Flow<CellValueWithUpdateSource?> {
    override suspend fun collect(collector: FlowCollector<CellValueWithUpdateSource?>) {
        // The mapping happens inside the collector wrapper, one emission at a time, in the
        // collecting coroutine.
        flow.collect(BottomSheetCellValueStateCollector(collector, bottomSheetDisplayInfo))
    }
}
