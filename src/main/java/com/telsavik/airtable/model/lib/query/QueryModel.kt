package com.telsavik.airtable.model.lib.query

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.QueryId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.query.ApiExecuteQuerySpecFailureReason
import com.telsavik.http.models.query.ApiQuery

/**
 * Sealed, so a `when` over the query lifecycle (queued, loading, loaded, error) must handle every
 * state, as isQueryExecuted does.
 */
sealed interface QueryModel {

	val query: ApiQuery

	/**
	 * Indicates that the [query] has been queued to be executed. It has not been executed yet.
	 */
	data class Queued(
		val id: QueryId,
		val applicationId: ApplicationId,
		override val query: ApiQuery,
		val pagesContext: ApiPagesContext?
	) : QueryModel

	/**
	 * Indicates that we have reached the point in our query queue where this query is ready to be executed and
	 * we are actively trying to load it.
	 */
	data class Loading(
		override val query: ApiQuery
	) : QueryModel

	/**
	 * Indicates that the query is loaded, its results are available and stored in the instance, and the data therein
	 * is also sync'd to the latest version in the store which may not match the queried results.
	 */
	data class Loaded(
		/**
		 * The [Queued] [QueryModel] version of the [ApiQuery] being loaded here.
		 */
		val originalQueuedQueryModel: Queued,
		/**
		 * The latest application transactionNumber known at the time the query
		 * was loaded.
		 */
		val latestApplicationTransactionNumber: Long,
		val tableId: TableId,
		val rowIds: List<RowId>,
		/**
		 * While Column IDs are similarly driven by the query, we keep a record here for redundancy and convenience.
		 */
		val columnIds: List<ColumnId>,

		// TODO: this is a temporary solution, we need to come up with
		//  a generic way to keep this synced with the query, with channels, or
		//  perhaps we abstract the updating of query results to the client, which
		//  let's the domain layer do it.
		// TODO: shape ideally similar to rowIds, using ordered pair of rowId and the
		//  color name (e.g. rh-green, etc.)
		val colorByRowId: Map<RowId, String>,
	) : QueryModel {
		/**
		 * Derived from the queued model rather than passed in, so a loaded result cannot name a
		 * different query than the one that was queued.
		 */
		override val query: ApiQuery = originalQueuedQueryModel.query
	}

	/**
	 * Terminal failure state; it keeps the failed query so callers can still read its id.
	 */
	data class Error(
		/**
		 * The [ApiQuery] that failed.
		 */
		override val query: ApiQuery,
		val failureReason: QueryModelFailureReason,
	) : QueryModel {
		/**
		 * Sealed, so failure handling can branch exhaustively between remote execution errors,
		 * client-side errors, timeouts and unknown causes.
		 */
		sealed interface QueryModelFailureReason {
			/**
			 * When an [ApiQueryRequestFailure] is received from the remote.
			 */
			data class ExecutionError(val reason: ApiExecuteQuerySpecFailureReason) : QueryModelFailureReason

			/**
			 * When an error occurs in the client before the network request is even sent.
			 */
			data class ClientError(val message: String) : QueryModelFailureReason
			/**
			 * Data objects carry no detail; equality holds between any two timeouts or any two
			 * unknown failures.
			 */
			data object Timeout : QueryModelFailureReason
			data object Unknown : QueryModelFailureReason
		}
	}
}

/**
 * Every state exposes its query, so the id is available in any lifecycle state.
 */
val QueryModel.id: QueryId
	get() = this.query.id

/**
 * True only once a result exists, whether rows or an error; queued and loading both count as not
 * yet executed.
 */
val QueryModel.isQueryExecuted: Boolean
	get() = when (this) {
		is QueryModel.Error -> true
		is QueryModel.Loaded -> true
		is QueryModel.Loading -> false
		is QueryModel.Queued -> false
	}
