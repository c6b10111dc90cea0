/*
 * Narrows a stream of AbstractRow to RowWithLastEvent instances, silently dropping every element
 * of any other subtype.
 */
package com.telsavik.airtable.lib.repositories.rows

import kotlinx.coroutines.flow.FlowCollector

internal class RowWithLastEventCollector(
    private val downstream: FlowCollector<RowWithLastEvent>,
) : FlowCollector<AbstractRow> {
    override suspend fun emit(value: AbstractRow) {
        if (value is RowWithLastEvent) {
            downstream.emit(value)
        }
    }
}
