package com.telsavik.airtable.lib.repositories.queries

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.QueryId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.libcouroutine.timeWindowedLatest
import com.telsavik.airtable.model.adapter.modeladapters.toAppModel
import com.telsavik.airtable.model.lib.query.QueryModel
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.query.ApiExecuteQuerySpecFailureReason
import com.telsavik.http.models.query.ApiQuery
import com.telsavik.http.models.query.ApiQueryColumnComparisonFilterSpec
import com.telsavik.http.models.query.ApiQueryDefinition
import com.telsavik.http.models.query.ApiQueryFilterSpec
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQueryForeignKeyFilterSpec
import com.telsavik.http.models.query.ApiQueryModel
import com.telsavik.http.models.query.ApiQueryNestedFilterSpec
import com.telsavik.http.models.query.ApiQueryRealm
import com.telsavik.http.models.query.ApiQueryRowIdsFilterSpec
import com.telsavik.http.models.query.ApiQuerySpec
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Returns a copy of this [ApiQuerySpec] with any references to deleted columns removed.
 *
 * Columns are considered "deleted" if their ID is not present in [validColumnIds].
 * This function recursively removes deleted columns from:
 * - [ApiQuerySpec.columnIds]
 * - [ApiQuerySpec.filters]
 * - [ApiQuerySpec.sorts]
 */
internal fun ApiQuerySpec.removeDeletedColumns(
	validColumnIds: Set<ColumnId>,
): ApiQuerySpec = copy(
	columnIds = columnIds.intersect(validColumnIds),
	filters = filters?.let { removeDeletedColumns(it, validColumnIds) },
	sorts = sorts?.filter { validColumnIds.contains(it.columnId) },
)

/**
 * Filters that fail validation are dropped rather than kept, so a spec whose filters all reference
 * deleted columns ends up with an empty filterSet, not null.
 */
private fun removeDeletedColumns(
	filtersSpec: ApiQueryFiltersSpec,
	validColumnIds: Set<ColumnId>,
): ApiQueryFiltersSpec = filtersSpec.copy(
	filterSet = filtersSpec.filterSet.mapNotNull { filter ->
		validateOrNull(filter, validColumnIds)
	},
)

/**
 * Returns null if [filter] references a deleted column, or is a nested filter left empty
 * once its deleted columns are removed.
 */
private fun validateOrNull(
	filter: ApiQueryFilterSpec,
	validColumnIds: Set<ColumnId>,
): ApiQueryFilterSpec? = when (filter) {
	is ApiQueryColumnComparisonFilterSpec ->
		filter.takeIf { validColumnIds.contains(it.columnId) }
	is ApiQueryForeignKeyFilterSpec ->
		filter.takeIf { validColumnIds.contains(it.sourceColumnId) }
	is ApiQueryNestedFilterSpec ->
		removeDeletedColumns(filter, validColumnIds)
			.takeIf { it.filterSet.isNotEmpty() }
	is ApiQueryRowIdsFilterSpec -> filter
}

/**
 * Mirrors the top-level filters overload for nested specs, recursing through validateOrNull so
 * nesting at any depth is pruned.
 */
private fun removeDeletedColumns(
	nestedSpec: ApiQueryNestedFilterSpec,
	validColumnIds: Set<ColumnId>,
): ApiQueryNestedFilterSpec = nestedSpec.copy(
	filterSet = nestedSpec.filterSet.mapNotNull { filter ->
		validateOrNull(filter, validColumnIds)
	},
)

/**
 * External interface for enqueueing queries for execution.
 *
 * Batches queued queries together to reduce the number of HTTP requests.
 */
@Singleton
class QueryExecutor @Inject constructor(
	private val scope: CoroutineScope,
	internal val coreQueryRepository: CoreQueryRepository,
	private val airtableHttpClient: AirtableHttpClient,
	private val queryResultDataChangeHandler: QueryResultDataChangeHandler,
	private val exceptionLogger: ExceptionLogger,
	private val tableRepository: TableRepository,
) {

	// Leaking `this` is fine here: This class is a singleton, and `observeAndExecuteQueuedQueries` is an infinite loop.
	init {
		@Suppress("LeakingThis")
		scope.launch {
			observeAndExecuteQueuedQueries()
		}
	}

	suspend fun enqueueQuery(
		applicationId: ApplicationId,
		querySpec: ApiQuerySpec,
		realm: ApiQueryRealm,
		pagesContext: ApiPagesContext?
	): QueryId {
		// Deleted columns are stripped before the id is derived, so specs differing only in
		// deleted columns map to the same query id.
		val queryDefinition = ApiQueryDefinition(
			realm,
			querySpec.removeDeletedColumns(applicationId)
		)

		// Identical definitions yield the same id, which is what lets repeated enqueues collapse
		// into one entry.
		val queryId = coreQueryRepository.getOrGenerateQueryId(queryDefinition)
		// Reads the current snapshot once; two concurrent calls for the same definition can both
		// see null and both write Queued, which resolves to the same entry.
		val maybeQueryModel = coreQueryRepository.queryModelById.first()[queryId]

		when (maybeQueryModel) {
			// Error results are retried by re-queuing; Loaded, Loading and Queued entries are left
			// untouched so callers share one in-flight or finished result.
			null, is QueryModel.Error -> coreQueryRepository.queryModelById.update {
				val model = QueryModel.Queued(
					id = queryId,
					applicationId = applicationId,
					query = ApiQuery(queryId, queryDefinition),
					pagesContext = pagesContext,
				)
				return@update it.plus(queryId to model)
			}
			is QueryModel.Loaded -> {
				// Do nothing: We already have a loaded result.
			}
			is QueryModel.Loading -> {
				// Do nothing: We have already enqueued a query.
			}
			is QueryModel.Queued -> {
				// Do nothing: Query is pending.
			}
		}
		return queryId
	}

	/**
	 * Enqueues multiple queries for execution.
	 * Returns a map of the provided queryKey to [QueryId]
	 */
	suspend fun <KEY> enqueueQueries(
		applicationId: ApplicationId,
		querySpecs: Map<KEY, ApiQuerySpec>,
		realm: ApiQueryRealm,
		pagesContext: ApiPagesContext?
	): Map<KEY, QueryId> {
		// Each spec is enqueued in turn; duplicate specs under different keys map to the same
		// QueryId.
		return querySpecs.mapValues { (_, querySpec) -> enqueueQuery(applicationId, querySpec, realm, pagesContext) }
	}

	private fun ApiQuerySpec.removeDeletedColumns(applicationId: ApplicationId): ApiQuerySpec {
		// If the table is not known locally the spec is returned unchanged rather than dropping
		// every column.
		val existingColumnIds = tableRepository.getTable(applicationId, source.tableId)?.columnIds
            ?.map { assertModelIdType<ColumnId>(it) }
            ?.toSet()
			?: return this
		return removeDeletedColumns(existingColumnIds)
	}

	private suspend fun observeAndExecuteQueuedQueries() {
		// Pipeline: pick Queued entries, take the latest list per 200 ms window, skip repeats,
		// mark them Loading, then execute as a batch.
		QueryLoadingFlow(
			QueuedQueriesFlow(coreQueryRepository.queryModelById)
				.timeWindowedLatest(QUERY_DEBOUNCE_MS)
				.distinctUntilChanged(),
			this
		).collect(::executeQueuedQueries)
	}

	/**
	 * Entry point for executing queries that are pending.
	 */
	private suspend fun executeQueuedQueries(queuedQueries: List<QueryModel.Queued>) {
		// One HTTP request is made per (application, pages context) pair; queries sharing both are
		// sent together.
		queuedQueries
			.groupBy { it.applicationId }
			.mapValues { (_, queuedQueries) ->
				queuedQueries.groupBy { it.pagesContext }
			}.mapValues { (applicationId, queuedQueriesByPagesContext) ->
				queuedQueriesByPagesContext.mapValues { (pagesContext, queuedQueries) ->
					runCatching { // A runCatching returns a value with a `Result` wrapper, rather than throwing immediately if an exception occurs.
						airtableHttpClient.readQueries(
							applicationId = applicationId,
							queries = queuedQueries.map { it.query },
							subscribeToRealtimeUpdates = true,
							pagesContext = pagesContext,
						)
					}.onSuccess { queryModel ->
						queryResultDataChangeHandler.updateForQueryModel(
							applicationId = applicationId,
							queryModel = queryModel,
						)
						// Runs inside runCatching's success branch, so a slice-count mismatch
						// thrown here is not routed to
						// handleQueryReadException.
						queryModel.fulfillQueuedQueries(queuedQueries)
					}.onFailure {
						handleQueryReadException(queuedQueries, it)
					}
				}
			}
	}

	/**
	 * Every query in the failed batch gets the same Error, so one bad request fails all queries
	 * grouped with it.
	 */
	private fun handleQueryReadException(queuedQueries: List<QueryModel.Queued>, exception: Throwable) =
		coreQueryRepository.queryModelById.update { existingQueryModelById ->
			existingQueryModelById + buildMap<QueryId, QueryModel> {
				when (exception) {
					is AirtableHttpException.Timeout -> {
						queuedQueries.forEach { queuedQuery ->
							this[queuedQuery.id] = QueryModel.Error(
								queuedQuery.query,
								QueryModel.Error.QueryModelFailureReason.Timeout
							)
						}
					}

					is AirtableHttpException.ClientError -> {
						queuedQueries.forEach { queuedQuery ->
							this[queuedQuery.id] = QueryModel.Error(
								queuedQuery.query,
								exception.errorMessage?.let {
									// Falls back to Unknown when the server sent no error message.
									QueryModel.Error.QueryModelFailureReason.ClientError(it)
								} ?: QueryModel.Error.QueryModelFailureReason.Unknown
							)
						}
					}

					else -> {
						// Only unexpected exceptions are reported; timeouts and client errors are
						// treated as expected outcomes.
						exceptionLogger.reportFatalException(
							throwable = exception,
							description = "Query execution failed with exception",
						)
						queuedQueries.forEach { queuedQuery ->
							this[queuedQuery.id] = QueryModel.Error(
								queuedQuery.query,
								QueryModel.Error.QueryModelFailureReason.Unknown
							)
						}
					}
				}
			}
		}

	/**
	 * Takes a query result and modifies the local query model exposed by [coreQueryRepository]
	 * to reflect the new results.
	 *
	 * This updates the state of the queries that match the query results to be [QueryModel.Loaded],
	 * or [QueryModel.Error] when the query failed.
	 *
	 * @param queuedQueries The queries that were passed for execution. The order is expected to match
	 * the order of [ApiQueryModel.querySlices].
	 */
	private fun ApiQueryModel.fulfillQueuedQueries(queuedQueries: List<QueryModel.Queued>) {
		// Slices are matched to queries by position, so a count mismatch would pair results with
		// the wrong queries.
		if (querySlices.size != queuedQueries.size) {
			error("Query response did not return the same number of query slices as queries")
		}

		coreQueryRepository.queryModelById.update { existingQueryModelById ->
			existingQueryModelById + buildMap<QueryId, QueryModel> {
				queuedQueries.zip(querySlices)
					.forEach { (queuedQuery, querySlice) ->
						val queryId = queuedQuery.query.id
						val failureReason: ApiExecuteQuerySpecFailureReason? = failureReasonByQueryId[queryId]
						val queryModel = existingQueryModelById[queryId]
						// QueryLoadingFlowCollector marks every query Loading before execution;
						// any other state here means the entry changed during the request, so it
						// is left as is.
						if (queryModel !is QueryModel.Loading) return@forEach
						when (failureReason) {
							null -> this[queryId] = querySlice.toAppModel(
								queuedQuery,
								applicationTransactionNumber,
							)

							// INVALID is additionally logged as a warning; all failure reasons end
							// in the same Error shape.
							ApiExecuteQuerySpecFailureReason.INVALID -> {
								exceptionLogger.reportWarning(
									message = "Query execution failed with reason ${failureReason.name}",
									params = mapOf("queryId" to queryId.value)
								)
								this[queryId] = QueryModel.Error(
									queuedQuery.query,
									QueryModel.Error.QueryModelFailureReason.ExecutionError(
										failureReason
									)
								)
							}

							else -> this[queryId] = QueryModel.Error(
								queuedQuery.query,
								QueryModel.Error.QueryModelFailureReason.ExecutionError(
									failureReason
								)
							)
						}
					}
			}
		}
	}

	companion object {
		/**
		 * Enqueues arriving within this window are batched into one request.
		 */
		private const val QUERY_DEBOUNCE_MS = 200L
	}
}
