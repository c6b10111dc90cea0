/*
 * Builds a list of foreign rows that grows page by page and can be searched, shaped as UI state.
 * The metadata, search text and offset state flows go into the row-streaming use case, together
 * with a column order derived from the metadata. Each response is stored as lastResponse and
 * mapped by the subclass. A response at offset 0 replaces the accumulated list, and any other
 * response is appended to it. Rows whose ids are in newLinkedRecordIdsState are hidden.
 * onIndexShown moves the offset forward as the user scrolls near the end, which triggers the next
 * page.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

import androidx.lifecycle.ViewModel
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.model.lib.api.response.ForeignTableRowsResponse
import com.telsavik.http.lib.client.AirtableHttpException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.update

/**
 * Base viewmodel for renderers that render a paginated, searchable list of foreign records.
 */
abstract class BaseLinkedRecordViewModel<
	UI_STATE : BaseLinkedRecordViewModel.BaseForeignKeyUiState<ROW_UI_STATE>,
	ROW_UI_STATE : BaseLinkedRecordViewModel.BaseForeignRecordRowUiState
>
/**
 * @param streamLinkableRows Given the current request metadata, search string, offset, and column order, a
 * flow of row responses that can be subscribed to for data.
 */
constructor(
	private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
	private val exceptionLogger: ExceptionLogger,
	streamLinkableRows: StreamLinkableRowsUseCase,
	streamColumnOrder: StreamColumnOrderUseCase,
) : ViewModel() {

	// Holds the ids of rows hidden from linkableRowsStream. After each new list, the set is cut
	// down to the ids that list still contains.
	private val newLinkedRecordIdsState = MutableStateFlow<Set<RowId>>(emptySet())

	protected val requestMetadataState = MutableStateFlow<RequestMetadata?>(null)

	// Holds the offset of the next page request. It starts at 0 and only onIndexShown increases
	// it.
	private val requestOffsetState = MutableStateFlow(0)

	protected val searchTextFlow = MutableStateFlow("")

	// Holds the latest response, which onIndexShown reads to decide whether another page exists
	// and how far to move the offset.
	private var lastResponse: ForeignTableRowsResponse? = null

	private val orderedColumnStream: Flow<List<ColumnId>> =
		streamColumnOrder(requestMetadataState)

	private val nextRowsResponseFlow: Flow<ForeignTableRowsResponse> =
		streamLinkableRows(
			requestMetadataState = requestMetadataState,
			searchTextState = searchTextFlow,
			requestOffsetState = requestOffsetState,
			orderedColumnsStream = orderedColumnStream,
		).filterNotNull()

	// The runningFold seed is null, so filterNotNull drops the initial emission. For example, a
	// first page at offset 0 with 20 rows yields 20 rows, and a following page at offset 20 with
	// 20 rows yields 40.
	val linkableRowsStream: Flow<List<ROW_UI_STATE>> =
		catchAndHandleByDefault(
			combine(
				nextRowsResponseFlow.onEach { currentResponse ->
					lastResponse = currentResponse
				}.runningFold(null as List<ROW_UI_STATE>?) { accumulatedList, currentResponse: ForeignTableRowsResponse ->
					val currentList = currentResponse.mapResponseToUiState()

					// An offset of 0 means a request has started over, for example after new
					// search text, so old rows are discarded instead of kept.
					if (currentResponse.isFromFreshRequest()) {
						currentList
					} else {
						(accumulatedList ?: emptyList()) + currentList
					}
				}.filterNotNull().distinctUntilChanged().onEach { rowsList ->
					clearAlreadyFilteredRows(rowsList)
				},
				newLinkedRecordIdsState
			) { rowsList: List<ROW_UI_STATE>, newLinkedRecordIds ->
				rowsList.filter { row -> !newLinkedRecordIds.contains(row.rowId) }
			}.distinctUntilChanged()
		)

	// Keeps only the ids still present in the list. For example, a set of {a, b} with a list
	// holding a and c becomes {a}.
	private fun clearAlreadyFilteredRows(rowsList: List<ROW_UI_STATE>) {
		val filteredRowIds = rowsList.map { it.rowId }.toSet()
		newLinkedRecordIdsState.update { newLinkedRecordIds ->
			newLinkedRecordIds.filter { newLinkedRecordId ->
				filteredRowIds.contains(newLinkedRecordId)
			}.toSet()
		}
	}

	abstract fun ForeignTableRowsResponse.mapResponseToUiState(): List<ROW_UI_STATE>

	// region Error reporting
	private fun <T> catchAndHandleByDefault(source: Flow<T>): Flow<T> {
		// Flow.catch handles the error without rethrowing it, so the list stream completes
		// normally once an error has been reported.
		return source.catch { throwable: Throwable ->
			if (throwable is AirtableHttpException) {
				genericHttpErrorPublisher.publishHttpErrorAndLogIfNotTimeout(throwable)
			} else {
				exceptionLogger.reportFatalException(throwable)
			}
		}
	}
	// endregion

	fun setSearchText(searchText: String) {
		searchTextFlow.value = searchText
	}

	fun onIndexShown(index: Int) {
		if (lastResponse != null) {
			// With an offset of 40, index 39 passes because 39 > 38, and index 38 does not.
			if (
				lastResponse!!.hasMoreResults &&
				index > requestOffsetState.value - PAGINATION_REQUEST_TRIGGER
			) {
				// The offset grows by the size of the last page, for example from 40 to 60. A null
				// rowResults adds 0 and leaves the offset unchanged.
				requestOffsetState.value += lastResponse!!.rowResults?.size ?: 0
			}
		}
	}

	fun setMetaData(metadata: RequestMetadata) {
		requestMetadataState.value = metadata
	}

	interface BaseForeignKeyUiState<ROW_UI_STATE> {
		val searchText: String
		val items: List<ROW_UI_STATE>
	}

	interface BaseForeignRecordRowUiState {
		val rowId: RowId
		val title: String
	}
}

/**
 * Marks a response as the first page of its request, which tells the fold to reset the accumulated
 * list.
 */
private fun ForeignTableRowsResponse.isFromFreshRequest(): Boolean {
	return this.offset == 0
}

/**
 * Represents the number of rows left to scroll before a new request will be sent
 */
private const val PAGINATION_REQUEST_TRIGGER = 2
