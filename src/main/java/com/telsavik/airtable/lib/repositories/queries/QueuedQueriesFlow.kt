package com.telsavik.airtable.lib.repositories.queries

import com.telsavik.airtable.core.lib.basevalues.QueryId
import com.telsavik.airtable.model.lib.query.QueryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that filters the query model to return a list of currently queued queries.
 */
internal class QueuedQueriesFlow(
	private val flow: Flow<Map<QueryId, QueryModel>>
) : Flow<List<QueryModel.Queued>> {
	/**
	 * Cold wrapper: each collection subscribes to the source map flow anew and emits the Queued
	 * subset on every map update.
	 */
	override suspend fun collect(collector: FlowCollector<List<QueryModel.Queued>>) {
		flow.collect(QueuedQueriesFlowCollector(collector))
	}
}
