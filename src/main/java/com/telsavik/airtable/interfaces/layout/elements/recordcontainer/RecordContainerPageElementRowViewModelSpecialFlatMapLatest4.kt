/*
 * Flattens a stream of flows. Each received flow is collected in full, and its values reach the
 * collector before the call returns.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Emits the values of the latest emitted flow
 */
private class RecordContainerPageElementRowViewModelSpecialFlatMapLatest4 :
    suspend (FlowCollector<Any?>, Flow<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Flow<Any?>) {
        collector.emitAll(value)
    }
}
