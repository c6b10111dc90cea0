package com.telsavik.airtable.component.fragment.application

import com.telsavik.airtable.core.lib.basevalues.ViewId

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that filters out empty lists of view IDs.
 * Equivalent to `.filterNot { viewIds -> viewIds.isEmpty() }`
 */
internal class NonEmptyViewIdsFlow(
    private val upstream: Flow<List<ViewId>>
) : Flow<List<ViewId>> {
    /**
     * Nothing happens until collect is called, and each collection starts a new upstream
     * collection. Empty lists from upstream never reach the collector.
     */
    override suspend fun collect(collector: FlowCollector<List<ViewId>>) {
        upstream.collect(
            NonEmptyViewIdsCollector(collector)
        )
    }
}
