/*
 * Forwards the row-level comment count of each received value to the downstream collector and
 * drops every other count.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import com.telsavik.airtable.model.lib.api.RowCommentCounts
import kotlinx.coroutines.flow.FlowCollector

class RecordContainerPageElementRowViewModelRowCommentCountFlowMap1Collector<T>(
    private val downstream: FlowCollector<Int>
) : FlowCollector<RowCommentCounts> {
    override suspend fun emit(value: RowCommentCounts) {
        downstream.emit(value.rowLevelCommentCount)
    }
}
