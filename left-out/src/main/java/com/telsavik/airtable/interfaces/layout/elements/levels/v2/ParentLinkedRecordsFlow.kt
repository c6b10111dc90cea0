/*
 * Wraps an upstream stream of row snapshots as a cold flow. On each collection, every snapshot
 * passes through a ParentLinkedRecordsCollector, which emits the per-level parent-link map to the
 * downstream collector.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.v2

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.query.QueryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ParentLinkedRecordsFlow(
    private val upstream: Flow<Map<RowId, Row>>,
    private val queryModelByLevel: Map<Level, QueryModel.Loaded>,
    private val config: LevelsPageElementV2Config,
    private val model: LevelsPageElementV2ViewModel,
) : Flow<Map<Level, Map<RowId, Set<RowId>>>> {
    override suspend fun collect(collector: FlowCollector<Map<Level, Map<RowId, Set<RowId>>>>) {
        // Each call to collect collects upstream anew, with its own collector instance.
        upstream.collect(ParentLinkedRecordsCollector(collector, queryModelByLevel, config, model))
    }
}
