/*
 * Marks each incoming queued query as Loading in the executor's shared query map, then passes the
 * unchanged list downstream.
 */
package com.telsavik.airtable.lib.repositories.queries

import com.telsavik.airtable.model.lib.query.QueryModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class QueryLoadingFlowCollector(
	private val collector: FlowCollector<List<QueryModel.Queued>>,
	private val executor: QueryExecutor,
) : FlowCollector<List<QueryModel.Queued>> {
	override suspend fun emit(value: List<QueryModel.Queued>) {
		value.forEach { queryModel ->
			executor.coreQueryRepository.queryModelById.update {
				// Replaces any existing entry for the same id.
				it + (queryModel.id to QueryModel.Loading(queryModel.query))
			}
		}
		// Runs only after every entry is updated.
		collector.emit(value)
	}
}
