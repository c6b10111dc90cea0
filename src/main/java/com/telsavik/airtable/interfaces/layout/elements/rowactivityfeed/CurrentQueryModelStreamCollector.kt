/*
 * Wraps a QueryModel collector and forwards each value to it unchanged. Equality and hashing come
 * from the wrapped collector, so two wrappers over one downstream count as the same.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

import com.telsavik.airtable.model.lib.query.QueryModel
import kotlinx.coroutines.flow.FlowCollector

internal class CurrentQueryModelStreamCollector(
    private val downstream: FlowCollector<QueryModel>
) : FlowCollector<QueryModel> {
    override suspend fun emit(value: QueryModel) {
        downstream.emit(value)
    }

    // Two adapters are equal when they forward to the same collector
    override fun equals(other: Any?): Boolean =
        other is CurrentQueryModelStreamCollector && downstream == other.downstream

    /**
     * Uses the downstream's hash so that it agrees with equals.
     */
    override fun hashCode(): Int = downstream.hashCode()
}
