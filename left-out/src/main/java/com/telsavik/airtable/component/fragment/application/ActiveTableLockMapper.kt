package com.telsavik.airtable.component.fragment.application

import com.telsavik.airtable.core.lib.basevalues.TableId

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Transformer for streaming the table lock of a table in the active application.
 * Used with flatMapLatest to follow the lock of the current table.
 */
internal class ActiveTableLockMapper(
    private val fragment: ApplicationFragment,
    private val activeApplicationId: String
) {
    /**
     * Emits every lock value for this table until the flow completes or, under flatMapLatest, is
     * cancelled by a newer tableId.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, tableId: TableId) {
        // The application id is fixed at construction, so only tableId varies between calls.
        collector.emitAll(
            fragment.tableRepository.streamTableLock(activeApplicationId, tableId)
        )
    }
}
