/*
 * Passes on only the upstream query models whose isQueryExecuted is true and drops the rest,
 * keeping their order. Upstream is collected only when this flow is collected.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

import com.telsavik.airtable.model.lib.query.QueryModel
import com.telsavik.airtable.model.lib.query.isQueryExecuted
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A filter implementation for QueryModel only on executed queries.
 */
class CurrentQueryModelStreamFilterFlow(
    private val thisUnsafeTransformInlined: Flow<QueryModel>
) : Flow<QueryModel> {
    override suspend fun collect(collector: FlowCollector<QueryModel>) {
        // Nothing is buffered, so the upstream waits until each passed value has been handled
        // downstream.
        thisUnsafeTransformInlined.collect { value ->
            if (value.isQueryExecuted) {
                collector.emit(value)
            }
        }
    }
}
