package com.telsavik.airtable.lib.repositories.queries

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.filterNotNullValues
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.QueryId
import com.telsavik.airtable.model.lib.query.QueryModel
import com.telsavik.airtable.model.lib.query.id
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.query.ApiQuery
import com.telsavik.http.models.query.ApiQueryRealm
import com.telsavik.http.models.query.ApiQuerySpec
import com.telsavik.http.models.realtime.ApiInvalidSARQueryUpdate
import com.telsavik.http.models.realtime.ApiValidSARQueryUpdate
import com.telsavik.http.models.vislist.ApiVisibleRowOrderDiffAlgorithm
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

/**
 * Responsible for managing streams of [QueryModel]s.
 *
 * [CoreQueryRepository] is responsible for managing the state of all active queries.
 *
 * [QueryRepository] defines the interface for streaming queries, and ensures that when flows are collected, queries are
 * created to listen for the results.
 */
@Reusable
class QueryRepository @Inject constructor(
    private val coreQueryRepository: CoreQueryRepository,
    private val queryExecutor: QueryExecutor,
    private val exceptionLogger: ExceptionLogger,
) {
    /**
     * Streams a reactive stream of results for a given query.
     *
     * Nothing is emitted until the query has been enqueued and a model for it is available.
     */
    fun streamQuery(
        applicationId: ApplicationId,
        querySpec: ApiQuerySpec,
        realm: ApiQueryRealm,
        pagesContext: ApiPagesContext? = null,
    ): Flow<QueryModel> {
        // Enqueueing happens when the flow is collected, once per collector, not when streamQuery
        // is called.
        return flow {
            emit(queryExecutor.enqueueQuery(applicationId, querySpec, realm, pagesContext))
        }.transformLatest { queryId ->
            emitAll(
                coreQueryRepository
                    .queryModelById
                    .mapNotNull { queryModelsById ->
                        queryModelsById[queryId]
                    }
                    .distinctUntilChanged()
            )
        }
    }

    /**
     * Streams a reactive stream of results for a given map of query specs.
     *
     * Nothing is emitted until the queries have been enqueued.
     * Each emitted map will omit any keys for null models.
     *
     * @param querySpecs Map of query specs to stream.
     * @return Flow of maps from the keys of [querySpecs] to their query models
     */
    fun <KEY : Any> streamQueries(
        applicationId: ApplicationId,
        querySpecs: Map<KEY, ApiQuerySpec>,
        realm: ApiQueryRealm,
        pagesContext: ApiPagesContext? = null,
    ): Flow<Map<KEY, QueryModel>> {
        return flow {
            // The returned map goes from query id back to caller key; each snapshot then maps to
            // keys with null models dropped, so an empty map can be emitted before any model
            // exists.
            emit(queryExecutor.enqueueQueries(applicationId, querySpecs, realm, pagesContext))
        }.transformLatest { queryIdToKey ->
            emitAll(
                coreQueryRepository
                    .queryModelById
                    .map { queryModelsById ->
                        queryIdToKey
                            .mapValues { queryModelsById[it.value] }
                            .filterNotNullValues()
                    }
            )
        }
    }

    /**
     * Streams a reactive stream of active queries.
     */
    fun streamActiveQueries(): Flow<List<ApiQuery>> {
        // Queued or other non-loaded models are excluded from every emitted list.
        return coreQueryRepository.queryModelById.map { queryModelsById ->
            queryModelsById.values.filterIsInstance<QueryModel.Loaded>().map { it.query }
        }
    }

    /**
     * Enqueues a query and suspends until its result is loaded.
     *
     * @param querySpec The query spec to execute.
     * @return The query model for the given query spec.
     * - [QueryModel.Loaded] if the query was successfully executed.
     * - null if the stream completed without a loaded model.
     */
    suspend fun awaitLoadedQuery(
        applicationId: ApplicationId,
        querySpec: ApiQuerySpec,
        realm: ApiQueryRealm,
        pagesContext: ApiPagesContext? = null,
    ): QueryModel.Loaded? {
        // Suspends until a loaded model appears; null only if the upstream completes first.
        return streamQuery(
            applicationId = applicationId,
            querySpec = querySpec,
            realm = realm,
            pagesContext = pagesContext,
        ).firstOrNull { it is QueryModel.Loaded } as? QueryModel.Loaded
    }

    /**
     * Resets invalidated queries to their originally queued model when the transaction number is newer than the
     * query's latest one. We ignore updates that are out of order.
     */
    fun applyInvalidQueryUpdatesFromServer(
        applicationTransactionNumber: Long,
        invalidQueries: Map<QueryId, ApiInvalidSARQueryUpdate>,
    ) {
        // The lambda may run more than once under contention; it only reads and builds a map.
        val queryModelsById = coreQueryRepository.queryModelById
        queryModelsById.update { previousQueryModelsById ->
            // If the newly arriving update is for a non-latest application transaction number, we should ignore it
            val queryIdsFromCurrentUpdate = invalidQueries.filter { it.value.invalid }.keys
            // Only loaded models whose transaction number is strictly lower are reset; an equal
            // number counts as already applied.
            queryIdsFromCurrentUpdate
                .mapNotNull { queryId -> previousQueryModelsById[queryId] }
                .filterIsInstance<QueryModel.Loaded>()
                .filter { loadedQueryModel ->
                    applicationTransactionNumber > loadedQueryModel.latestApplicationTransactionNumber
                }
                .map { loadedQueryModel -> loadedQueryModel.query.id to loadedQueryModel.originalQueuedQueryModel }
                .let { newDataPairs ->
                    previousQueryModelsById + newDataPairs
                }
        }
    }

    /**
     * Updates actual query data based on whether the transaction number is the latest for the query. We ignore updates
     * that are out of order.
     *
     * Transforms the row ids based on the row order diff algorithm defined in the response. We currently only
     * support `MERGE_DIFFS_FOR_VISIBLE_ROWS_ONLY`.
     */
    fun applyValidQueryUpdatesFromServer(
        applicationTransactionNumber: Long,
        queryUpdateById: Map<QueryId, ApiValidSARQueryUpdate>,
    ) {
        // update retries the lambda on concurrent writes, so the lambda must stay free of side
        // effects beyond computing the new map.
        val queryModelsById = coreQueryRepository.queryModelById
        queryModelsById.update { previousQueryModelsById ->
            queryUpdateById.filter { !it.value.invalid }.mapNotNull { (queryId, apiUpdate) ->
                val queryModel = previousQueryModelsById[queryId]
                // Ids whose model is missing or not loaded are dropped, so updates for queued or
                // unknown queries are discarded.
                if (queryModel is QueryModel.Loaded) {
                    apiUpdate to queryModel
                } else {
                    // Can only work with [QueryModel.Loaded] when modifying the results
                    null
                }
            }.filter { (_, queryModel) ->
                applicationTransactionNumber > queryModel.latestApplicationTransactionNumber
            }.map { (update, queryModel) ->
                applyVisibleRowOrderDiffAlgorithm(update, queryModel)
            }.associate { (_, queryModel) ->
                queryModel.id to queryModel.copy(latestApplicationTransactionNumber = applicationTransactionNumber)
            }.let { newDataPairs ->
                previousQueryModelsById + newDataPairs
            }
        }
    }

    private fun applyVisibleRowOrderDiffAlgorithm(
        update: ApiValidSARQueryUpdate,
        queryModel: QueryModel.Loaded,
    ): Pair<ApiValidSARQueryUpdate, QueryModel.Loaded> {
        // Any other algorithm leaves the rows unchanged but still returns the update, so the model
        // is stored again without new row ids.
        val newQueryData = when (update.visibleRowOrderDiff.algorithm) {
            ApiVisibleRowOrderDiffAlgorithm.MERGE_DIFFS_FOR_VISIBLE_ROWS_ONLY -> {
                mergeDiffsForVisibleRowsOnly(update, queryModel)
            }
            else -> {
                exceptionLogger.reportNonFatalException(
                    IllegalStateException("Unsupported visibleRowOrderDiff algorithm: ${update.visibleRowOrderDiff.algorithm}"),
                )
                queryModel
            }
        }
        return update to newQueryData
    }

    /**
     * Applies the visible row order diff of [update] to the row ids of [queryModel].
     *
     * @param update The update to apply.
     * @param queryModel The current query model to apply the update to.
     * @return The query model with the updated row ids.
     */
    private fun mergeDiffsForVisibleRowsOnly(
        update: ApiValidSARQueryUpdate,
        queryModel: QueryModel.Loaded,
    ): QueryModel.Loaded {
        val diff = update.visibleRowOrderDiff
        // Works on a copy; the loaded model's own row id list is left untouched and replaced
        // through copy.
        val currentRowIds = queryModel.rowIds.toMutableList()
        // Deletions run first so the indices in the move phase refer to the list without removed
        // ids.
        run removePhase@{
            // Perform deletions.
            currentRowIds.removeAll(diff.deletedOrNewlyHiddenIds)
        }
        // Appended ids are stripped again in the move phase; adding them here only matters when an
        // id is not also a move target.
        run maybeNewInsertsPhase@{
            // Append newly created or visible ids; they are placed at their indices in the move phase.
            currentRowIds.addAll(diff.createdOrNewlyVisibleIdsToIndices.keys)
        }
        // Later entries win on key collision, so an id present in both maps is placed at its moved
        // index. Sorting by target index lets each insert land at its final position: inserting
        // ids at indices 1 then 3 into [a, b, c] gives [a, x, b, y, c], whereas the reverse order
        // would shift the earlier target.
        val shouldMoveIdsToIndices = (diff.createdOrNewlyVisibleIdsToIndices + diff.movedIdsToIndices)
            .toList()
            .sortedBy { it.second.toInt() }
            .toMap()
        // All ids with a target index are removed before any insert, so an id already in the list
        // is never duplicated. An index above the current size makes add throw.
        run movePhase@{
            // Take the ids out, then insert them at their target indices in ascending index order.
            currentRowIds.removeIf { shouldMoveIdsToIndices.containsKey(it) }
            shouldMoveIdsToIndices.forEach { (idBeingMoved, newFastIndex) ->
                currentRowIds.add(newFastIndex.toInt(), idBeingMoved)
            }
        }
        return queryModel.copy(rowIds = currentRowIds)
    }
}
