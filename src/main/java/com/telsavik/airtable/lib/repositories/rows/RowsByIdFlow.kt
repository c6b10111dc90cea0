/*
 * A Flow that, on each collect, subscribes to the upstream snapshots and emits for every snapshot
 * the RowId-to-Row map built by RowsByIdCollector for the given ids and application, which is an
 * empty map when nothing matches.
 */
package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import com.telsavik.airtable.model.lib.api.Row
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RowsByIdFlow(
    private val upstream: Flow<Map<RowKey, AbstractRow>>,
    private val rowIds: List<RowId>,
    private val applicationId: ApplicationId,
) : Flow<Map<RowId, Row?>> {
    override suspend fun collect(collector: FlowCollector<Map<RowId, Row?>>) {
        upstream.collect(RowsByIdCollector(collector, rowIds, applicationId))
    }
}
