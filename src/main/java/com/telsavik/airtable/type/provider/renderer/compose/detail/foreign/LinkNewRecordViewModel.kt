/*
 * Drives a searchable, paged list of foreign rows that the user can link to a cell, and records
 * each link. setMetaData starts the pipeline: nothing is requested until metadata is set. After
 * that, every change to metadata, debounced search text or page offset calls getNextRows.
 * Responses are mapped to titled rows and then accumulated page by page, where a response at
 * offset 0 starts over. Rows linked during this session are hidden through
 * newLinkedRecordIdsState, and that set is pruned as rows leave the list. Linking writes through
 * either the cell value repository or the legacy table-data and sync path, depending on whether a
 * pages context is present.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

import androidx.lifecycle.ViewModel
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.models.ApiConjunction
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import kotlinx.coroutines.flow.map
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.lib.ForeignTableRowsRepository
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.model.lib.api.response.ForeignTableRowsResponse
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.airtable.uimodels.ForeignRowWithTitle
import com.telsavik.http.lib.client.AirtableHttpException
import com.telsavik.http.models.interfaces.ApiPagesContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

/**
 * Offset 0 marks the response to the first page of a search, which replaces rows already collected
 * rather than adding to them.
 */
private fun ForeignTableRowsResponse.isFromFreshRequest(): Boolean = offset == 0

class LinkNewRecordViewModel @Inject constructor(
    private val foreignTableRowsRepository: ForeignTableRowsRepository,
    private val tableDataManager: TableDataManager,
    private val applicationRepository: ApplicationRepository,
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val rowUnitRepository: RowUnitRepository,
    private val columnRepository: ColumnRepository,
    private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
    private val exceptionLogger: ExceptionLogger,
    private val cellValueRepository: CellValueRepository,
    private val modelSyncApiWrapper: ModelSyncApiWrapper,
    private val foreignKeyColumnDataProvider: ForeignKeyColumnDataProvider
) : ViewModel() {

    companion object {
        /**
         * Search text that changes again within 100 ms is dropped, so only the final value of a
         * quick burst of typing is searched.
         */
        private const val DEBOUNCE_MS = 100L
        /**
         * The number of rows before the current offset at which onIndexShown asks for the next
         * page.
         */
        private const val PAGINATION_REQUEST_TRIGGER = 2
        /** Rows asked for per page, as in the repository's name search. */
        private const val LINKABLE_ROWS_PAGE_SIZE = 20
    }

    private val _searchTextState: MutableStateFlow<String> = MutableStateFlow("")
    val searchTextState: StateFlow<String> = _searchTextState.asStateFlow()

    // The meta data with base information like table id + column id
    private val requestMetadataState: MutableStateFlow<RequestMetadata?> = MutableStateFlow(null)

    // The index based offset of what records to fetch on the API.
    private val requestOffsetState: MutableStateFlow<Int> = MutableStateFlow(0)

    // Keep track of the most recent response in case we need to request more rows
    private val lastResponseState = MutableStateFlow<ForeignTableRowsResponse?>(null)

    // rowIds that user has linked to a new record. Used when deciding what to display in the list.
    private val newLinkedRecordIdsState = MutableStateFlow<Set<RowId>>(emptySet())

    /**
     * Changing either the metadata or the search text sets the offset back to 0 before the new
     * request. HTTP errors are published and turned into null, which filterNotNull drops, so the
     * stream keeps running after a failed request.
     */
    private val nextRowsResponseFlow = combine(
        requestMetadataState.filterNotNull().onEachResetSearch(),
        searchTextState.debounce(DEBOUNCE_MS).onEachResetSearch(),
        requestOffsetState,
    ) { requestMetadata, searchText, requestOffset ->
        try {
            // For ForeignFilterBottomSheetPage this returns null, so that kind of metadata never
            // produces rows here.
            getNextRows(requestMetadata, searchText, requestOffset)
        } catch (e: AirtableHttpException) {
            genericHttpErrorPublisher.publishHttpErrorAndLogIfNotTimeout(e)
            null
        }
    }.filterNotNull()

    /**
     * Streams the linkable [ForeignRowWithTitle]s.
     *
     * This is a running fold of older responses since we can page requests
     *
     * Rows that the user has already linked on this session are removed from the list.
     */
    val linkableRowsStream = nextRowsResponseFlow
        .onEach { lastResponseState.value = it }
        .runningFold(null) { olderResponses: List<ForeignRowWithTitle>?, response ->
            val localFilteredRows = mapToForeignRowsWithTitle(response)
            // Example: the first page at offset 0 yields 20 rows. The next page at offset 20
            // yields 20 more, giving 40 rows. A new search starts again at offset 0 with just its
            // own rows.
            if (response.isFromFreshRequest() || olderResponses == null) {
                localFilteredRows
            } else {
                olderResponses + localFilteredRows
            }
        }.filterNotNull()
        .distinctUntilChanged()
        .onEach {
            // This runs before the combine below, so linked ids that a fresh search no longer
            // returns are dropped from the ignore set.
            clearAlreadyFilteredRows(it)
        }.combine(newLinkedRecordIdsState) { newResultsFromNextApiCall, successfullyCreatedNewRecordRowIds ->
            newResultsFromNextApiCall.filterNot { rowWithTitle ->
                successfullyCreatedNewRecordRowIds.contains(rowWithTitle.rowId)
            }
        }.distinctUntilChanged()
        .catchAndHandleByDefault()

    /**
     * transformLatest cancels the row-unit stream of the previous metadata when new metadata
     * arrives.
     */
    val foreignTableRowUnitStream: Flow<RowUnit> = requestMetadataState.filterNotNull().transformLatest { requestMetadata ->
        emitAll(rowUnitRepository.streamRowUnit(requestMetadata.applicationId, requestMetadata.foreignTableId))
    }

    /**
     * The column ids come from the foreign table in the current metadata. Null entries are
     * removed, and the stream switches when the metadata changes.
     */
    val columnOrderStream = requestMetadataState.filterNotNull().flatMapLatest { requestMetadata ->
        columnRepository.streamVisibleTableColumnIdOrAllIfNotPossible(
            requestMetadata.applicationId,
            requestMetadata.foreignTableId,
        ).map { it.filterNotNull() }
    }

    fun setSearchText(searchText: String) {
        _searchTextState.value = searchText
    }

    /**
     * Set the metadata to use when we query for more rows. Depends on where the search happens
     * (InBase, interface record page or foreign filter bottom sheet)
     */
    fun setMetaData(metadata: RequestMetadata) {
        // This is the first non-null value that filterNotNull lets through, so the first call
        // starts the first request.
        requestMetadataState.value = metadata
    }

    /**
     * The item at the [index] has been shown on the screen. If the index is within
     * [PAGINATION_REQUEST_TRIGGER] of the current request offset, request the next page.
     */
    fun onIndexShown(index: Int) {
        // The last response tells whether more rows exist and how many rows the current page held.
        val lastResponse = lastResponseState.value
        val currentRequestOffset = requestOffsetState.value
        // Example: the offset is 20 and a 20-row page reports more results. Showing index 18 fails
        // the check, since 18 > 18 is false. Showing index 19 passes and moves the offset to 40.
        // At offset 0, any index shown passes the check.
        if (lastResponse?.hasMoreResults == true && index > (currentRequestOffset - PAGINATION_REQUEST_TRIGGER)) {
            // If the last page was empty or had no rows, the offset stays the same. Because a
            // StateFlow ignores an equal value, no new request is made.
            requestOffsetState.value = currentRequestOffset + (lastResponse.rowResults?.size ?: 0)
        }
    }

    /**
     * Creates a foreign record through the static sync API. It neither changes the hidden-id set
     * nor reloads the list.
     */
    fun addNewRecord(
        applicationId: ApplicationId,
        foreignTableId: TableId,
        rowId: RowId,
        columnId: ColumnId,
        title: String
    ) {
        ModelSyncApi.createNewForeignRecord(
            applicationId = applicationId,
            tableId = foreignTableId,
            rowId = rowId,
            columnId = columnId,
            foreignRowDisplayName = title
        )
    }

    /**
     * Linking a new record means we want to tell the server that [foreignRowId] is now linked
     * to [rowId]'s [columnId].
     */
    fun linkNewRecord(
        applicationId: ApplicationId,
        tableId: TableId,
        columnId: ColumnId,
        rowId: RowId,
        foreignRowId: RowId,
        foreignRowDisplayName: String,
        pagesContext: ApiPagesContext?
    ) {
        // With a pages context the cell is updated through the cell value repository. Without one,
        // the in-base table data and the sync API are used.
        if (pagesContext != null) {
            cellValueRepository.addForeignKeyItemToCellAsync(
                applicationId = applicationId,
                tableId = tableId,
                rowId = rowId,
                columnId = columnId,
                foreignRowId = foreignRowId,
                foreignRowDisplayName = foreignRowDisplayName,
                pagesContext = pagesContext,
            )
        } else {
            legacyInBaseAddForeignRecord(
                tableId = tableId,
                rowId = rowId,
                columnId = columnId,
                foreignRowId = foreignRowId,
                foreignRowDisplayName = foreignRowDisplayName,
                applicationId = applicationId,
            )
        }
        // After either path, the foreign row is flagged as possibly out of date, and its id is
        // added to the set that hides it from the list.
        tableDataManager.setRowPossiblyOutOfDate(foreignRowId.stringValue, true)

        // We want to ignore [foreignRowId] when deciding what to display in the list
        newLinkedRecordIdsState.update { it + foreignRowId }
    }

    /**
     * If the source of the search text or request meta data has changed, we should start a new
     * search. Ensure this is reset
     */
    private fun <T> Flow<T>.onEachResetSearch() = onEach { requestOffsetState.value = 0 }

    /**
     * Updates the local table data first, then sends the same link through the sync API wrapper.
     */
    private fun legacyInBaseAddForeignRecord(
        tableId: TableId,
        rowId: RowId,
        columnId: ColumnId,
        foreignRowId: RowId,
        foreignRowDisplayName: String,
        applicationId: ApplicationId,
    ) {
        tableDataManager.addForeignRecord(
            applicationId = applicationId,
            tableId = tableId.stringValue,
            rowId = rowId,
            columnId = columnId,
            foreignRowId = foreignRowId.stringValue,
            foreignRowDisplayName = foreignRowDisplayName
        )
        modelSyncApiWrapper.addForeignRecord(
            applicationId = applicationId,
            tableId = tableId,
            rowId = rowId,
            columnId = columnId,
            foreignRowId = foreignRowId,
            foreignRowDisplayName = foreignRowDisplayName
        )
    }

    /**
     * HTTP errors are published. Any other error is reported as fatal, which crashes debug builds.
     * After catch handles an error, the stream completes and emits nothing more.
     */
    private fun <T> Flow<T>.catchAndHandleByDefault() = catch { e ->
        if (e is AirtableHttpException) {
            genericHttpErrorPublisher.publishHttpErrorAndLogIfNotTimeout(e)
        } else {
            exceptionLogger.reportFatalException(e, crashIfDebug = true)
        }
    }

    /**
     * InBase leaves out the row ids already in the current cell. InterfaceRecordPage asks for a
     * page of LINKABLE_ROWS_PAGE_SIZE rows with the page's filters.
     */
    private suspend fun getNextRows(
        requestMetadata: RequestMetadata,
        searchText: String,
        requestOffset: Int
    ): ForeignTableRowsResponse? = when (requestMetadata) {
        is RequestMetadata.InBase -> foreignTableRowsRepository.suspendSearchForeignTableRows(
            applicationId = requestMetadata.applicationId,
            rowId = requestMetadata.rowId,
            columnId = requestMetadata.columnId,
            foreignTableId = requestMetadata.foreignTableId,
            searchString = searchText,
            rowIdsToIgnore = requestMetadata.getCurrentCellIds(foreignKeyColumnDataProvider),
            offset = requestOffset
        )
        is RequestMetadata.InterfaceRecordPage -> {
            // Missing filters become an AND spec with no conditions, which places no filter on the
            // search.
            foreignTableRowsRepository.searchForeignTableRowsWithFilters(
                applicationId = requestMetadata.applicationId,
                foreignTableId = requestMetadata.foreignTableId,
                searchString = searchText,
                forForeignKeyData = requestMetadata.forForeignKeyData,
                columnIds = requestMetadata.columnIds,
                filters = requestMetadata.filters ?: ApiQueryFiltersSpec(ApiConjunction.AND, emptyList()),
                limit = LINKABLE_ROWS_PAGE_SIZE,
                offset = requestOffset,
                pagesContext = requestMetadata.pagesContext,
            )
        }
        is RequestMetadata.ForeignFilterBottomSheetPage -> null
    }

    /**
     * Takes the first visible column in the response's column order as the title column. The cell
     * of each row in that column is turned into text by the provider for that column's type. A
     * missing column id or column throws IllegalStateException inside the fold, where
     * catchAndHandleByDefault reports it.
     */
    private fun mapToForeignRowsWithTitle(response: ForeignTableRowsResponse): List<ForeignRowWithTitle> {
        val primaryTableColumnId =
            response.columnOrder?.filter { it.visibility }?.get(0)?.columnId?.assertModelIdType<ColumnId>()
                ?: throw IllegalStateException("Missing primary column id when linking new record")

        val primaryTableColumn = response.columnsById?.get(primaryTableColumnId.stringValue)
            ?: throw IllegalStateException("Missing primary column when linking new record")
        val primaryColumnType = primaryTableColumn.type
        val columnProvider = columnTypeProviderFactory.provideColumnType(primaryColumnType)
        return response.rowResults?.map { rowResult ->
            ForeignRowWithTitle(
                rowId = rowResult.id.assertModelIdType(),
                row = rowResult,
                title = columnProvider.convertCellValueToString(
                    cellValue = rowResult.getCellValueByColumnId(primaryTableColumnId),
                    opts = primaryTableColumn.typeOptions,
                    appBlanket = applicationRepository.activeAppBlanket,
                    tableIdToRowUnit = emptyMap(),
                )
            )
        } ?: emptyList()
    }

    /**
     * Only keep the linked rowIds that are still present in [rows]. Once a linked row is no
     * longer in the list, we stop ignoring it.
     */
    private fun clearAlreadyFilteredRows(rows: List<ForeignRowWithTitle>) {
        // Example: the hidden set is {A, B} and the new list has B but not A. The set becomes {B},
        // so A will show again if a later response returns it.
        val rowIdsCurrentlyInList = rows.map { it.rowId }.toSet()
        newLinkedRecordIdsState.update { it.filter { rowId -> rowIdsCurrentlyInList.contains(rowId) }.toSet() }
    }
}
