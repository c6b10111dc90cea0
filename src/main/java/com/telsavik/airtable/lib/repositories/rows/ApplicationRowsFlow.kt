/*
 * Narrows a stream of row maps keyed by RowKey to the rows of one application, re-keyed by their
 * RowId. Each upstream map yields exactly one emitted map, so output keeps pace with the source
 * and can be empty.
 */
package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.android.core.lib.utils.filterNotNullValues
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import com.telsavik.airtable.model.lib.api.Row
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ApplicationRowsFlow(
    private val flow: Flow<Map<RowKey, AbstractRow>>,
    private val applicationId: ApplicationId
): Flow<Map<RowId, Row>> {
    override suspend fun collect(collector: FlowCollector<Map<RowId, Row>>) {
        // Rows whose rowOrNull is null are dropped after re-keying, so missing rows vanish from
        // the result instead of mapping to null.
        flow.collect { rowsUpdate: Map<RowKey, AbstractRow> ->
            collector.emit(
                rowsUpdate
                    .filterKeys { it.applicationId == applicationId }
                    .mapKeys { (rowKey, _) -> rowKey.rowId }
                    .mapValues { (_, abstractRow) ->
                        abstractRow.rowOrNull
                    }
                    .filterNotNullValues()
            )
        }
    }
}
