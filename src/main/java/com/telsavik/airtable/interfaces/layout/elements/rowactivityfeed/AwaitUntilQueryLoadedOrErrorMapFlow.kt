/*
 * Maps an untyped upstream flow of query models to booleans, emitting one result per upstream
 * value in order.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

import com.telsavik.airtable.model.lib.query.QueryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Represents when a query has either errored or is fully loaded
class AwaitUntilQueryLoadedOrErrorMapFlow(
    private val thisUnsafeTransformInlined: Flow<*>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each value is cast to QueryModel, so a value of another type throws. Loaded emits true
        // and Error emits false. Loading and Queued throw, so upstream must already exclude them.
        thisUnsafeTransformInlined.collect { value ->
            val result = when (value as QueryModel) {
                is QueryModel.Loaded -> true
                is QueryModel.Error -> false
                is QueryModel.Loading,
                is QueryModel.Queued -> throw IllegalStateException("Not possible")
            }
            collector.emit(result)
        }
    }
}
