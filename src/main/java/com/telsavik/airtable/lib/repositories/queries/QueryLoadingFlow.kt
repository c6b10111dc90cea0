package com.telsavik.airtable.lib.repositories.queries

import com.telsavik.airtable.model.lib.query.QueryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that reads from the given flow and sends each [QueryModel] to the loading state.
 */
internal class QueryLoadingFlow(
	private val flow: Flow<List<QueryModel.Queued>>,
	private val executor: QueryExecutor,
) : Flow<List<QueryModel.Queued>> {
	/**
	 * Each emitted batch is marked Loading before downstream collectors see it, so it is not
	 * picked up again as Queued.
	 */
	override suspend fun collect(collector: FlowCollector<List<QueryModel.Queued>>) {
		flow.collect(QueryLoadingFlowCollector(collector, executor))
	}
}
