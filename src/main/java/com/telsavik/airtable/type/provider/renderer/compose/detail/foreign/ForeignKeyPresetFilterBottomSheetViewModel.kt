/*
 * Turns a foreign table's rows into a searchable bottom-sheet list for a foreign key preset
 * filter. The base view model supplies the linkable rows stream and the search text flow, and the
 * public state combines both, emitting again whenever either changes. Each response is mapped into
 * row states whose title is the formatted value of the table's primary column. The mapping reads
 * columnOrder, columnsById and rowResults from the response, plus the active request metadata, so
 * those must be filled in before rows are mapped.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.model.lib.api.response.ForeignTableRowsResponse
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * ViewModel for the foreign key preset filter bottom sheet.
 */
class ForeignKeyPresetFilterBottomSheetViewModel @Inject constructor(
    private val applicationRepository: ApplicationRepository,
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
    private val foreignKeyColumnDataProvider: ForeignKeyColumnDataProvider,
    exceptionLogger: ExceptionLogger,
    streamLinkableRows: StreamLinkableRowsUseCase,
    streamColumnOrder: StreamColumnOrderUseCase,
) : BaseLinkedRecordViewModel<
    ForeignKeyPresetFilterBottomSheetViewModel.ForeignKeyPresetFilterUiState,
    ForeignKeyPresetFilterBottomSheetViewModel.ForeignKeyRowUiState,
    >(
    genericHttpErrorPublisher = genericHttpErrorPublisher,
    exceptionLogger = exceptionLogger,
    streamLinkableRows = streamLinkableRows,
    streamColumnOrder = streamColumnOrder,
) {

    /**
     * Row state for a foreign record in the list: its row id and display title.
     */
    data class ForeignKeyRowUiState(
        override val rowId: RowId,
        override val title: String,
    ) : BaseForeignRecordRowUiState

    /**
     * UI state for the foreign record filter bottom sheet.
     */
    data class ForeignKeyPresetFilterUiState(
        override val searchText: String,
        override val items: List<ForeignKeyRowUiState>,
    ) : BaseForeignKeyUiState<ForeignKeyRowUiState>

    /**
     * Stream that provides UI state to the bottom sheet.
     */
    val uiState: Flow<ForeignKeyPresetFilterUiState> = combine(
        linkableRowsStream,
        searchTextFlow,
    ) { searchRecords, searchText -> ForeignKeyPresetFilterUiState(searchText, searchRecords) }

    /**
     * The primary column is the first entry in columnOrder whose visibility is true. For example,
     * with columns A (hidden), B (visible) and C (visible), B is chosen. If columnOrder is null,
     * an IllegalStateException is thrown.
     */
    @Suppress("ThrowsCount")
    override fun ForeignTableRowsResponse.mapResponseToUiState(): List<ForeignKeyRowUiState> {
        // The first visible column is treated as the primary column.
        val primaryColumnId = (
            columnOrder
                ?.filter { columnOrderItem -> columnOrderItem.visibility }
                ?.get(0)?.columnId
                ?: throw IllegalStateException("Missing primary column id when linking new record")
            ).assertModelIdType<ColumnId>().value
        // The chosen id must also appear in columnsById; otherwise mapping fails with an
        // IllegalStateException instead of producing untitled rows.
        val primaryColumn = columnsById?.get(primaryColumnId)
            ?: throw IllegalStateException("Missing primary column when linking new record")
        // The type provider is resolved once per response and reused for every row's title
        // conversion.
        val primaryColumnType = columnTypeProviderFactory.provideColumnType(primaryColumn.type)

        // Foreign column of the active filter page, if any.
        val foreignColumnId =
            (requestMetadataState.value as? RequestMetadata.ForeignFilterBottomSheetPage)?.foreignColumnId

        // A null rowResults yields an empty list, so the sheet shows no items rather than failing.
        return rowResults?.map { row ->
            val foreignRowIds = foreignKeyColumnDataProvider
                .getApiForeignRecords(foreignColumnId?.let { row.getCellValueByColumnId(it) })
                .mapNotNull { record -> record.foreignRowIdOrNull }
            // The title is the primary cell converted with that column's type options. appBlanket
            // is null when there is no active application, and no row units are passed for linked
            // tables.
            ForeignKeyRowUiState(
                rowId = row.id.assertModelIdType(),
                title = primaryColumnType.convertCellValueToString(
                    cellValue = row.getCellValueByColumnId(primaryColumnId),
                    opts = primaryColumn.typeOptions,
                    appBlanket = applicationRepository.getActiveApplicationIdOrNull()?.let { applicationRepository.getAppBlanket(it) },
                    tableIdToRowUnit = emptyMap(),
                ),
            )
        } ?: emptyList()
    }
}
