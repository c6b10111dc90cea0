/*
 * Builds the date cell editor's UI state from the editor configuration and the loaded cell value.
 * A data-source delegate, created from the saved state handle, supplies the configuration flow,
 * the loaded cell value and the application id. The column's date type provider turns each
 * configuration into date callbacks. The three flows are then combined into one
 * DateInterfaceCellEditorUiState and held as state in the view model's scope.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.date

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telsavik.airtable.android.core.lib.ui.stateInWrappedUnderBaseUiStates
import com.telsavik.airtable.type.provider.DateColumnTypeProvider
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourceDelegate
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.loadedCellValueState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Hilt injects the factory and the SavedStateHandle. The delegate is created during construction,
 * before the property initializers below read configurationFlow.
 */
@HiltViewModel
class DateInterfaceCellEditorViewModel @Inject constructor(
    interfaceCellEditorPageDataSourcePluginFactory: InterfaceCellEditorPageDataSourcePluginFactory,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), InterfaceCellEditorPageDataSourceDelegate by interfaceCellEditorPageDataSourcePluginFactory.create(
    savedStateHandle
) {

    // Configurations whose column is not a date column are dropped.
    private val rendererDateCallbacksFlow = configurationFlow.map { configuration ->
        (configuration.columnTypeConfig.provider as? DateColumnTypeProvider)?.createRenderDateCallbacks(
            column = configuration.columnTypeConfig.column,
            applicationId = applicationId,
            tableId = configuration.tableId,
            rowId = configuration.rowId,
            columnId = configuration.columnId,
            onCellValueSetCallback = configuration.onCellValueSetCallback,
            useNativeCellUpdater = true,
            pageId = configuration.pageId,
            pageBundleId = configuration.pageBundleId
        )
    }.filterNotNull()

    /**
     * combine emits nothing until every source has emitted once, so a configuration whose column
     * is not a date column yields no state. After that, any new configuration or cell value
     * rebuilds the state, and the configuration itself serves as the generic state.
     */
    val uiStates = combine(
        rendererDateCallbacksFlow,
        loadedCellValueState,
        configurationFlow
    ) { rendererDateCallbacks, loadedCellValue, configuration ->
        DateInterfaceCellEditorUiState(
            genericUiState = configuration,
            rendererDateCallbacks = rendererDateCallbacks,
            cellValue = loadedCellValue.value,
            column = configuration.columnTypeConfig.column,
        )
    }.stateInWrappedUnderBaseUiStates(
        viewModelScope
    )
}
