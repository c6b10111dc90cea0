/*
 * Projects each row snapshot onto the requested row ids of one application, emitting a map keyed
 * by RowId.
 */
package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import com.telsavik.airtable.model.lib.api.Row
import kotlinx.coroutines.flow.FlowCollector

internal class RowsByIdCollector(
    private val downstream: FlowCollector<Map<RowId, Row?>>,
    private val rowIds: List<RowId>,
    private val applicationId: ApplicationId,
) : FlowCollector<Map<RowKey, AbstractRow>> {
    override suspend fun emit(value: Map<RowKey, AbstractRow>) {
        // Ids absent from the snapshot get no entry, while a matching key whose rowOrNull is null
        // maps to null; with rowIds [a, b] and only a stored, the result is {a=row}.
        downstream.emit(
            value
                .filterKeys { it.rowId in rowIds && it.applicationId == applicationId }
                .mapValues { it.value.rowOrNull }
                .mapKeys { it.key.rowId },
        )
    }
}
