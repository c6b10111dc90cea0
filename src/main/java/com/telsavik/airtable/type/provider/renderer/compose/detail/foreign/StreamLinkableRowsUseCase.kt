/*
 * Streams pages of rows that can be linked from a foreign key cell, driven by four inputs: the
 * request metadata, the search text, the page offset and the column order. The metadata is first
 * resolved against the column's foreign table, then combined with the debounced search text, the
 * offset and the columns. Each combination triggers one suspending repository call, chosen by the
 * metadata's kind. A change to the metadata or the search text writes 0 back into the caller's
 * offset state, so paging restarts from the first page whenever the query changes.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.ForeignTableRowsRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.api.response.ForeignTableRowsResponse
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.ApiConjunction
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQuerySpec
import com.telsavik.http.models.query.ApiQueryVirtualColumnsSpec
import com.telsavik.http.models.query.ApiTableQuerySourceSpec
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Search text must stay unchanged for this many milliseconds before it reaches the query, so
 * typing three characters quickly yields one request rather than three.
 */
private const val DEBOUNCE_MS = 100L

/** Rows asked for per page, as in the repository's name search. */
private const val LINKABLE_ROWS_PAGE_SIZE = 20

/**
 * Holds no state of its own; all paging state lives in the flows the caller passes to invoke.
 */
class StreamLinkableRowsUseCase @Inject constructor(
    private val foreignTableRowsRepository: ForeignTableRowsRepository,
    private val columnRepository: ColumnRepository,
    private val foreignKeyColumnDataProvider: ForeignKeyColumnDataProvider,
    private val tableRepository: TableRepository,
) {
    /**
     * Re-emits the metadata each time the column's foreign table id or that table's record
     * changes, and a new metadata value cancels the previous inner streams through flatMapLatest.
     */
    private fun getForeignTableIdAndColumnId(
        requestMetadataState: MutableStateFlow<RequestMetadata?>,
    ): Flow<RequestMetadata> {
        return requestMetadataState.filterNotNull()
            .flatMapLatest { requestMetadata ->
                val foreignTableIdStream = columnRepository.streamColumnForeignTableId(
                    applicationId = requestMetadata.applicationId,
                    columnId = requestMetadata.columnId,
                )
                // A null foreign table id is filtered out, so nothing emits for a column with no
                // linked table; a missing table still emits, with a null primary column id.
                val primaryColumnIdStream = foreignTableIdStream.filterNotNull().flatMapLatest { foreignTableId ->
                    tableRepository
                        .streamTable(applicationId = requestMetadata.applicationId, tableId = foreignTableId)
                        .map { foreignTable ->
                            foreignTableId to foreignTable?.primaryColumnId?.assertModelIdType(ColumnId::class.java)
                        }
                }

                // Other kinds pass through unchanged, but every upstream emission still produces a
                // value here, which resets the offset in invoke.
                primaryColumnIdStream.map { (foreignTableId, primaryColumnId) ->
                    // Only interface record pages take over the resolved foreign table id
                    when (requestMetadata) {
                        is RequestMetadata.InBase -> requestMetadata
                        is RequestMetadata.InterfaceRecordPage -> requestMetadata.copy(foreignTableId = foreignTableId)
                        is RequestMetadata.ForeignFilterBottomSheetPage -> requestMetadata
                    }
                }
            }
    }

    /**
     * The caller advances requestOffsetState to fetch further pages, for example from 0 to 20 for
     * the second page of 20 rows, and this method also writes to it.
     */
    operator fun invoke(
        requestMetadataState: MutableStateFlow<RequestMetadata?>,
        searchTextState: MutableStateFlow<String>,
        requestOffsetState: MutableStateFlow<Int>,
        orderedColumnsStream: Flow<List<ColumnId>>,
    ): Flow<ForeignTableRowsResponse?> {
        // combine emits only once every input has a value, so the first request waits at least the
        // debounce delay for the search text. After that, a change to any single input reruns
        // getNextRows with the latest values of the others.
        return combine(
            getForeignTableIdAndColumnId(
                requestMetadataState = requestMetadataState,
            ).onEach { requestOffsetState.value = 0 }, searchTextState
                .debounce(DEBOUNCE_MS) // debounces searchTextState stream
                .onEach { requestOffsetState.value = 0 },
            requestOffsetState,
            orderedColumnsStream,
        ) { requestMetadata: RequestMetadata, searchText: String, requestOffset: Int, orderedColumns: List<ColumnId> ->
            getNextRows(
                requestMetadata = requestMetadata,
                searchText = searchText,
                requestOffset = requestOffset,
                orderedColumns = orderedColumns,
            )
        }
    }

    /**
     * Picks the repository call from the metadata's kind; orderedColumns is passed on only for
     * interface record pages.
     */
    private suspend fun getNextRows(
        requestMetadata: RequestMetadata,
        searchText: String,
        requestOffset: Int,
        orderedColumns: List<ColumnId>,
    ): ForeignTableRowsResponse {
        // Because this when is used as an expression, it must cover every RequestMetadata kind, so
        // adding a kind needs a branch here and in getForeignTableIdAndColumnId.
        return when (requestMetadata) {
            is RequestMetadata.ForeignFilterBottomSheetPage -> {
                // Foreign filter path: use listForeignKeyRowsMatchingNameAndFilters
                foreignTableRowsRepository.listForeignKeyRowsMatchingNameAndFilters(
                    applicationId = requestMetadata.applicationId,
                    tableId = requestMetadata.foreignTableId,
                    searchString = searchText,
                    limit = LINKABLE_ROWS_PAGE_SIZE,
                    offset = requestOffset,
                    columnId = requestMetadata.columnId,
                    forForeignKeyData = requestMetadata.forForeignKeyData,
                    filters = listOf(
                        ApiQuerySpec(
                            source = ApiTableQuerySourceSpec(
                                tableId = requestMetadata.foreignTableId,
                            ),
                            columnIds = setOf(requestMetadata.columnId),
                            virtualColumns = ApiQueryVirtualColumnsSpec().asApiOptional(),
                            filters = requestMetadata.queryContainerSources,
                            sorts = listOf(),
                        ),
                    ),
                    pagesContext = requestMetadata.pagesContext,
                )
            }


            is RequestMetadata.InBase -> {
                // In a base, rows already in the current cell are passed as ids to ignore, and no
                // page size is given here.
                foreignTableRowsRepository.suspendSearchForeignTableRows(
                    applicationId = requestMetadata.applicationId,
                    rowId = requestMetadata.rowId,
                    columnId = requestMetadata.columnId,
                    foreignTableId = requestMetadata.foreignTableId,
                    searchString = searchText,
                    rowIdsToIgnore = requestMetadata.getCurrentCellIds(foreignKeyColumnDataProvider),
                    offset = requestOffset,
                )
            }

            is RequestMetadata.InterfaceRecordPage -> {
                // Null filters become an AND over an empty condition list, so no filter conditions
                // are sent with the search text.
                foreignTableRowsRepository.searchForeignTableRowsWithFilters(
                    applicationId = requestMetadata.applicationId,
                    foreignTableId = requestMetadata.foreignTableId,
                    searchString = searchText,
                    forForeignKeyData = requestMetadata.forForeignKeyData,
                    columnIds = orderedColumns,
                    filters = requestMetadata.filters ?: ApiQueryFiltersSpec(ApiConjunction.AND, emptyList()),
                    limit = LINKABLE_ROWS_PAGE_SIZE,
                    offset = requestOffset,
                    pagesContext = requestMetadata.pagesContext,
                )
            }


        }
    }
}
