/*
 * Wraps an AbstractRow flow so each collect yields only RowWithLastEvent elements, through a fresh
 * RowWithLastEventCollector per collection.
 */
package com.telsavik.airtable.lib.repositories.rows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RowWithLastEventFlow(
    private val upstream: Flow<AbstractRow>,
) : Flow<RowWithLastEvent> {
    override suspend fun collect(collector: FlowCollector<RowWithLastEvent>) {
        upstream.collect(RowWithLastEventCollector(collector))
    }
}
