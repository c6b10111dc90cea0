/*
 * Turns each snapshot of the query map into a list of its queued entries for the wrapped
 * collector.
 */
package com.telsavik.airtable.lib.repositories.queries

import com.telsavik.airtable.core.lib.basevalues.QueryId
import com.telsavik.airtable.model.lib.query.QueryModel
import kotlinx.coroutines.flow.FlowCollector

internal class QueuedQueriesFlowCollector(
	private val collector: FlowCollector<List<QueryModel.Queued>>
) : FlowCollector<Map<QueryId, QueryModel>> {
	override suspend fun emit(value: Map<QueryId, QueryModel>) {
		// When nothing is queued, an empty list is still emitted.
		collector.emit(value.values.filterIsInstance<QueryModel.Queued>())
	}
}
