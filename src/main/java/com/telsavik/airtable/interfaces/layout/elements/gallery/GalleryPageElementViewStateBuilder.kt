/*
 * Turns a loaded query result into the state a gallery page element shows, either a list of cards
 * or an empty message. buildViewState first narrows the query's row ids to those matching the
 * search text, then builds one card per remaining row from the supplied row and column maps. Each
 * card gets a title string, a color, an optional cover image and renderers for the other columns,
 * each made by a column type provider. One RowSequenceBuilder, held as a field, collects the rows
 * that open a custom detail page and is built only after all cards exist.
 */
package com.telsavik.airtable.interfaces.layout.elements.gallery

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.interfaces.layout.elements.shared.RecordDetailNavArgs
import com.telsavik.airtable.interfaces.layout.elements.shared.RowImageViewState
import com.telsavik.airtable.interfaces.usecase.GetRowColorFromColorConfigUseCase
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceBuilder
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.interfaces.CoverFitType
import com.telsavik.airtable.model.lib.interfaces.PageElementExpandedRow
import com.telsavik.airtable.model.lib.query.QueryModel
import com.telsavik.airtable.model.utils.ModelUtils
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.ApiPagesContextReadMode
import com.telsavik.http.models.query.ApiQuerySpec
import java.util.Objects
import provider.base.DetailRendererConfiguration

internal class GalleryPageElementViewStateBuilder(
    private val config: GalleryPageElementConfig,
    navEntryIdentifier: String,
    private val querySpec: ApiQuerySpec,
    private val queryModel: QueryModel.Loaded,
    private val rowsById: Map<RowId, Row>,
    private val columnsById: Map<ColumnId, Column>,
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val appBlanket: AppBlanket?,
    private val tableIdToRowUnit: Map<String, RowUnit>,
    private val getRowColorFromColorConfig: GetRowColorFromColorConfigUseCase
) {
    /**
     * Keyed by the nav entry and this element's id; buildRowState adds rows to it and
     * buildLoadedState reads it.
     */
    private val rowSequenceBuilder = RowSequenceBuilder(navEntryIdentifier, config.element.id.stringValue)
    /**
     * An empty list after filtering gives the Empty state. Loaded can still have no cards if every
     * remaining id is missing from rowsById.
     */
    internal fun buildViewState(): GalleryPageElementState {
        val filteredRows = filterSearchMatches(queryModel.rowIds)
        return if (filteredRows.isNotEmpty()) {
            buildLoadedState(filteredRows)
        } else {
            buildEmptyState()
        }
    }

    private fun buildLoadedState(rowIds: List<RowId>): GalleryPageElementState.Loaded {
        // Rows are mapped before the constructor call below, so every addElement call happens
        // before rowSequenceBuilder.build() runs.
        val rows =
            rowIds.mapNotNull { rowId ->
                buildRowState(rowId)
            }
        return GalleryPageElementState.Loaded(
            scrollStateKey = getScrollStateKey(),
            rowStates = rows,
            rowSequence = rowSequenceBuilder.build(),
        )
    }

    private fun filterSearchMatches(rowIds: List<RowId>): List<RowId> {
        // A blank or whitespace-only query skips filtering and returns the ids unchanged and in
        // order.
        return if (config.searchQuery.isNotBlank()) {
            rowIds.filter { rowId ->
                val row = rowsById[rowId]
                // The visible columns are resolved again for each row, and ids without a known
                // column are dropped. The row may be null here when the id is not in rowsById.
                ModelUtils.checkMatch(
                    row = row,
                    visibleColumns = config.visibleColumnIds.mapNotNull { columnId -> columnsById[columnId] },
                    appBlanket = appBlanket,
                    tableIdToRowUnit = tableIdToRowUnit,
                    searchQuery = config.searchQuery,
                    columnTypeProviderFactory = columnTypeProviderFactory,
                )
            }
        } else {
            rowIds
        }
    }

    private fun buildRowState(rowId: RowId): GalleryPageElementRowState? {
        // A row id with no loaded row yields no card, and mapNotNull drops it.
        val row = rowsById[rowId] ?: return null

        val titleString = getTitleString(row)
        val rowColor = getRowColorFromColorConfig.invoke(
            applicationId = config.applicationId.stringValue,
            colorConfig = config.element.colorConfig,
            colorByRowId = queryModel.colorByRowId,
            row = row,
        )

        // Uses RECORD when no unit is mapped for this table. buildEmptyState applies the same
        // default.
        val rowUnit = tableIdToRowUnit[queryModel.tableId.stringValue] ?: RowUnit.RECORD

        // Only a Custom expanded-row setting gives nav args. Only then is the row added to the
        // sequence, so the sequence holds just those rows in card order.
        val expandedRowArgs =
            when (val expandedRow = config.element.expandedRow) {
                is PageElementExpandedRow.Custom -> {
                    RecordDetailNavArgs(
                        applicationId = config.applicationId,
                        pageId = expandedRow.pageId,
                        rowId = rowId,
                        rowSequenceKey = rowSequenceBuilder.addElement(rowId),
                    )
                }

                else -> null
            }

        // No cover column configured means no cover image.
        val coverImageState =
            config.element.coverColumnId?.let { coverColumnId ->
                buildCoverImageState(rowId, coverColumnId)
            }

        val nonTitleColumns = config.element.nonTitleColumnIds
        val nonTitleColumnStates =
            nonTitleColumns.mapNotNull { columnId ->
                buildNonTitleColumnState(rowId, columnId)
            }

        // The card order follows nonTitleColumnIds. Columns that cannot be resolved or rendered
        // are left out.
        return GalleryPageElementRowState(
            title = titleString,
            rowUnit = rowUnit,
            recordColorResId = rowColor,
            nonTitleColumns = nonTitleColumnStates,
            recordDetailNavArgs = expandedRowArgs,
            coverImage = coverImageState,
        )
    }

    private fun getTitleString(row: Row): String {
        // An unknown title column gives an empty title instead of failing.
        val column = columnsById[config.element.titleColumnId] ?: return ""
        val columnTypeProvider = columnTypeProviderFactory.provideColumnType(column.type)
        return columnTypeProvider.convertCellValueToString(
            cellValue = row.getCellValueByColumnId(config.element.titleColumnId),
            opts = column.typeOptions,
            appBlanket = appBlanket,
            tableIdToRowUnit = tableIdToRowUnit,
        )
    }

    private fun buildCoverImageState(
        rowId: RowId,
        coverColumnId: ColumnId
    ): RowImageViewState? {
        val column = columnsById[coverColumnId]
        val row = rowsById[rowId]
        val cardElementRenderer = getCardElementRenderer(rowId, coverColumnId)
        // Any missing piece (column, row or renderer) gives no cover at all. A null cell value
        // still produces a cover state.
        return if (column != null && row != null && cardElementRenderer != null) {
            RowImageViewState(
                key = getCellKey(rowId, coverColumnId),
                renderer = cardElementRenderer,
                columnTypeOptions = column.typeOptions,
                cellValueWithUpdateSource = CellValueWithUpdateSource(row.getCellValueByColumnId(coverColumnId)),
                fitType = config.element.coverFitType ?: CoverFitType.FIT,
            )
        } else {
            null
        }
    }

    private fun buildNonTitleColumnState(
        rowId: RowId,
        columnId: ColumnId
    ): NonTitleColumnState? {
        val column = columnsById[columnId] ?: return null
        val row = rowsById[rowId] ?: return null
        val cardElementRenderer = getCardElementRenderer(rowId, columnId) ?: return null
        val key = getCellKey(rowId, columnId)
        return NonTitleColumnState(
            key = key,
            columnName = column.name.takeIf { config.element.shouldDisplayNonTitleColumnNames },
            renderer = cardElementRenderer,
            columnTypeOptions = column.typeOptions,
            cellValueWithUpdateSource = CellValueWithUpdateSource(row.getCellValueByColumnId(columnId)),
        )
    }

    private fun getCellKey(
        rowId: RowId,
        columnId: ColumnId
    ): String {
        // Joins the string forms of the application, row and column ids with hyphens. This key is
        // different for each cell of the element.
        return "${config.applicationId}-$rowId-$columnId"
    }

    private fun getCardElementRenderer(
        rowId: RowId,
        columnId: ColumnId
    ): ComposableDetailViewRenderer.CardElementRenderer? {
        val column = columnsById[columnId] ?: return null
        val provider = columnTypeProviderFactory.provideColumnType(column.type)
        // The callback writes edits back to this exact cell and carries a page context in VIEW
        // read mode for this page and bundle.
        val onCellValueSetCallback =
            provider.obtainOnCellValueSetCallback(
                applicationId = config.applicationId.stringValue,
                tableId = queryModel.tableId.stringValue,
                rowId = rowId.stringValue,
                columnId = columnId.stringValue,
                opts = column.typeOptions,
                displayType = column.displayType,
                useNativeUpdater = true,
                pagesContext = ApiPagesContext(config.pageId, config.pageBundleId, ApiPagesContextReadMode.VIEW),
            )
        // ViewId.Empty is passed because the renderer is built for a page element, not for a table
        // view.
        val providerDetailViewRenderer = provider.getComposableDetailViewRenderer(
            detailRendererConfig = DetailRendererConfiguration(
                column = column,
                callback = onCellValueSetCallback,
                appBlanket = appBlanket,
                tableIdToRowUnit = tableIdToRowUnit,
                applicationId = config.applicationId,
                tableId = queryModel.tableId,
                viewId = ViewId.Empty,
                rowId = rowId,
                columnId = columnId,
            )
        )
        // May be null when the provider has no card renderer. Callers then skip the cell or the
        // cover.
        return providerDetailViewRenderer.cardElementRenderer
    }

    private fun buildEmptyState(): GalleryPageElementState.Empty {
        val rowUnit = tableIdToRowUnit[queryModel.tableId.stringValue] ?: RowUnit.RECORD
        // Checks are in priority order. For example, an active search with filters present still
        // shows the no-search-matches message.
        return when {
            config.searchQuery.isNotBlank() -> {
                GalleryPageElementState.Empty(
                    message = RowUnitStringsResource.INTERFACE_NO_SEARCH_MATCHES,
                    rowUnit = rowUnit,
                    messageArgs = listOf(config.searchQuery),
                )
            }

            // Treated as unfiltered when filters, filterSet or the set's contents are null or
            // empty.
            !querySpec.filters?.filterSet.isNullOrEmpty() -> {
                GalleryPageElementState.Empty(
                    RowUnitStringsResource.INTERFACE_ALL_RECORDS_FILTERED,
                    rowUnit,
                )
            }

            else -> {
                GalleryPageElementState.Empty(
                    RowUnitStringsResource.INTERFACES_NO_RECORDS_PRESENT,
                    rowUnit,
                )
            }
        }
    }

    private fun getScrollStateKey(): Int {
        // Changes whenever the search text or the query spec hashes differently, so the gallery's
        // scroll position is keyed to both.
        return Objects.hash(config.searchQuery, querySpec)
    }
}
