/*
 * Builds a live list of up to three suggestions for rows recently opened in the current view, each
 * labelled with its primary-column text and row unit. Recent row ids for the fragment's view are
 * resolved to rows and then combined with the application's map from table id to row unit. On each
 * combined emission the active table's primary column is looked up, and each row's cell in that
 * column is formatted as text.
 */
package com.telsavik.airtable.activity.search.ui.fragments

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telsavik.airtable.common.ui.lib.androidcore.companions.FragmentViewModelCompanion
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.repositories.RecentlyOpenedRowsRepository
import com.telsavik.airtable.repositories.streamRecentlyOpenedRowIdsByViewId
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.usersession.MobileSessionManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

internal class RecentlyOpenedRowsViewModel(
    private val mobileSessionManager: MobileSessionManager,
    private val recentlyOpenedRowsRepository: RecentlyOpenedRowsRepository,
    private val rowRepository: RowRepository,
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val rowUnitRepository: RowUnitRepository,
    private val applicationRepository: ApplicationRepository,
    private val columnRepository: ColumnRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), RecentlyOpenedRowsPlugin {

    /**
     * Arguments restored from saved state, supplying the application, view and table ids read by
     * the streams below.
     */
    private val fragmentArguments by savedStateHandle.fragmentArguments()

    /**
     * Resolves the view's stream of recently opened row ids to rows. A null emission becomes an
     * empty list, and only the first three rows are kept, so five recent ids yield three rows.
     */
    private fun streamRecentlyOpenedRows() =
        rowRepository.streamRowsByIdStream(
            applicationId = fragmentArguments.applicationId,
            rowIdStream = recentlyOpenedRowsRepository.streamRecentlyOpenedRowIdsByViewId(
                viewId = fragmentArguments.viewId
            )
        ).map { it.orEmpty().take(MAX_RECENTLY_OPENED_ROWS) }

    /**
     * Keyed by table id string, this map feeds both the row-unit lookup and the cell formatting.
     */
    private fun streamTableIdToRowUnit() =
        rowUnitRepository.streamTableIdToRowUnit(fragmentArguments.applicationId)

    // Primary column of the session's active table, or null when there is none.
    private fun getPrimaryColumn(): Column? =
        mobileSessionManager.activeTable
            ?.primaryColumnId
            ?.let {
                columnRepository.getColumn(
                    applicationId = applicationRepository.getActiveApplicationId(),
                    columnId = assertModelIdType(it),
                )
            }

    /**
     * Formats the row's primary cell as display text using the converter for the column's type,
     * the column's type options and the active app blanket.
     */
    private fun getPrimaryColumnText(
        row: Row,
        primaryColumn: Column,
        tableIdToRowUnit: Map<String, RowUnit>,
    ) = columnTypeProviderFactory
        .provideColumnType(primaryColumn.type)
        .convertCellValueToString(
            cellValue = row.getCellValueByColumnId(primaryColumn.id),
            opts = primaryColumn.typeOptions,
            appBlanket = applicationRepository.activeAppBlanket,
            tableIdToRowUnit = tableIdToRowUnit,
        )

    /**
     * Re-emits whenever either stream emits, and the primary column is read fresh each time. When
     * there is no active table or no primary column, the emission is an empty list.
     */
    override fun streamRecentlyOpenedRowSuggestions(): Flow<List<RowSuggestion>> = combine(
        streamRecentlyOpenedRows(),
        streamTableIdToRowUnit(),
    ) { rows, tableIdToRowUnit ->
        val primaryColumn = getPrimaryColumn()
            ?: return@combine emptyList()
        // The unit is keyed by the fragment's table id rather than the row, so every suggestion in
        // one emission shares it, with RECORD used when the map has no entry.
        rows.take(MAX_RECENTLY_OPENED_ROWS).map { row ->
            val rowUnit = tableIdToRowUnit[fragmentArguments.tableId.stringValue] ?: RowUnit.RECORD
            RowSuggestion(
                rowId = assertModelIdType(row.id),
                primaryColumnText = getPrimaryColumnText(row, primaryColumn, tableIdToRowUnit),
                rowUnit = rowUnit,
            )
        }
    }

    companion object : FragmentViewModelCompanion<SearchSuggestionsFragmentArgs> {
        /**
         * Caps the suggestion count. It is applied to the row stream and again while mapping.
         */
        private const val MAX_RECENTLY_OPENED_ROWS = 3
    }
}
