/*
 * Turns a stream of row comment counts into a stream of integers by collecting the upstream
 * through a collector that passes on only each value's row-level count.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import com.telsavik.airtable.model.lib.api.RowCommentCounts
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps row comment counts to the row-level comment count
 */
private class RecordContainerPageElementRowViewModelRowCommentCountFlowMap1(
    private val upstream: Flow<RowCommentCounts>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(RecordContainerPageElementRowViewModelRowCommentCountFlowMap1Collector<Any?>(collector))
    }
}
