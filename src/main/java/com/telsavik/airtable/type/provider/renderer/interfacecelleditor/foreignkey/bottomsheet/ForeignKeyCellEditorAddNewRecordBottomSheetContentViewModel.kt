/*
 * Builds the UI state for a bottom sheet that adds a new linked record from a foreign-key cell
 * editor. A data source plugin is created from the cell update arguments, and its configuration
 * flow is mapped into a loaded state. Each configuration supplies the foreign table, its visible
 * columns, any row filters and the optional form page. The result is shared as a `StateFlow` that
 * starts as `Loading`.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.asLoadedState
import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesCellUpdateArgs
import com.telsavik.airtable.interfaces.destinations.InterfacesPageScreenDestination
import com.telsavik.airtable.interfaces.screens.page.InterfacesPageScreenNavArgs
import com.telsavik.airtable.interfaces.usecase.visibleColumnIds
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.type.provider.renderer.compose.detail.foreign.RequestMetadata
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorBottomSheetDataSourcePluginFactory
import com.telsavik.http.models.interfaces.ApiPageElementForeignRowSelectionConstraint
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.toQueryFiltersSpec
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ForeignKeyCellEditorAddNewRecordBottomSheetContentViewModel @Inject constructor(
    private val interfacesCellEditorBottomSheetDataSourcePluginFactory: InterfaceCellEditorBottomSheetDataSourcePluginFactory,
    private val tableRepository: TableRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Read once from the saved state when the view model is built, so `entryPageId` is fixed for
     * the view model's lifetime.
     */
    private val navArgs: InterfacesPageScreenNavArgs =
        InterfacesPageScreenDestination.argsFrom(savedStateHandle)

    /**
     * Each call creates a new plugin and a new `StateFlow`, so separate calls do not share
     * upstream work.
     */
    fun streamUiState(
        cellUpdateArgs: InterfacesCellUpdateArgs,
    ): StateFlow<BaseUiState<ForeignKeyCellEditorAddNewRecordBottomSheetContentUiState>> {
        val dataSourcePlugin = interfacesCellEditorBottomSheetDataSourcePluginFactory.create(cellUpdateArgs)
        return dataSourcePlugin.configurationFlow
            .map { configuration ->
                val foreignTableId = configuration.columnTypeConfig.column.requireForeignKeyReferredForeignTableId()
                // The lambda suspends inside this map step to fetch the foreign table's primary
                // column id through the repository. The same list is reused as both `columnIds`
                // and `columnOrder`.
                val visibleColumnIds = configuration.element.visualVariant.visibleColumnIds {
                    tableRepository.suspendGetPrimaryColumnId(
                        configuration.applicationId,
                        foreignTableId,
                    )
                }
                ForeignKeyCellEditorAddNewRecordBottomSheetContentUiState(
                    tableId = cellUpdateArgs.tableId,
                    columnId = cellUpdateArgs.columnId,
                    rowId = cellUpdateArgs.rowId,
                    metadata = RequestMetadata.InterfaceRecordPage(
                        applicationId = cellUpdateArgs.applicationId,
                        rowId = cellUpdateArgs.rowId,
                        columnId = cellUpdateArgs.columnId,
                        foreignTableId = foreignTableId,
                        columnIds = visibleColumnIds,
                        filters = configuration.element.foreignRowSelectionConstraint?.filterSpecs(),
                        pagesContext = ApiPagesContext(cellUpdateArgs.pageId, cellUpdateArgs.pageBundleId),
                    ),
                    columnOrder = visibleColumnIds,
                    canLinkMultipleRecords = configuration.columnTypeConfig.column.canLinkMultipleRecords(),
                    createNewRecordFormPageId = configuration.element.foreignRowEmbeddedFormButton?.takeIf { it.isEnabled }?.pageId,
                    entryPageId = navArgs.entryPageId ?: cellUpdateArgs.pageId,
                ).asLoadedState()
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), BaseUiState.Loading)
    }
}

/**
 * `AllRows` and `Unknown` both yield null, meaning no filter is sent. Only `FilteredRows` converts
 * its own filters into a query spec.
 */
internal fun ApiPageElementForeignRowSelectionConstraint.filterSpecs(): ApiQueryFiltersSpec? {
    return when (this) {
        ApiPageElementForeignRowSelectionConstraint.AllRows -> null
        ApiPageElementForeignRowSelectionConstraint.Unknown -> null
        is ApiPageElementForeignRowSelectionConstraint.FilteredRows -> filters.toQueryFiltersSpec()
    }
}
