/*
 * Builds the button cell editor's screen state as a StateFlow. A plugin factory creates a delegate
 * from the SavedStateHandle, and that delegate supplies the configuration, the loaded cell value
 * and applicationId. Each configuration is turned into button click callbacks. Those callbacks are
 * then combined with the loaded cell value and the same configuration into one
 * ButtonInterfaceCellEditorUiState, which is held in viewModelScope and wrapped as a BaseUiState.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.button

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.stateInWrappedUnderBaseUiStates
import com.telsavik.airtable.metrics.loggers.CellContextType
import com.telsavik.airtable.type.provider.renderer.compose.detail.button.ButtonComposableDetailViewCallbacks
import com.telsavik.airtable.type.provider.renderer.compose.detail.button.createButtonComposableDetailViewCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourceDelegate
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.loadedCellValueState
import com.telsavik.airtable.usecases.LogCellButtonFieldClickCallbackUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

/**
 * Members that the class body uses without declaring them (configurationFlow,
 * loadedCellValueState, applicationId) come through this delegate, which is built from
 * savedStateHandle.
 */
class ButtonInterfaceCellEditorViewModel @Inject constructor(
    private val logCellButtonFieldClickCallback: LogCellButtonFieldClickCallbackUseCase,
    interfaceCellEditorPageDataSourcePluginFactory: InterfaceCellEditorPageDataSourcePluginFactory,
    savedStateHandle: SavedStateHandle,
    json: Json,
) : ViewModel(), InterfaceCellEditorPageDataSourceDelegate by interfaceCellEditorPageDataSourcePluginFactory.create(savedStateHandle) {

    /**
     * The callbacks are rebuilt on every configuration emission, so they always use the current
     * rowId and column. The cell context is fixed to PAGES_READ.
     */
    private val buttonComposableDetailViewCallbacksFlow: Flow<ButtonComposableDetailViewCallbacks> = configurationFlow.map { configuration ->
        createButtonComposableDetailViewCallbacks(
            logCellButtonFieldClickCallback = logCellButtonFieldClickCallback,
            applicationId = applicationId,
            rowId = configuration.rowId,
            column = configuration.columnTypeConfig.column,
            cellContextType = CellContextType.PAGES_READ,
            json = json,
        )
    }

    /**
     * combine emits nothing until all three flows have emitted at least once, then emits again
     * whenever any of them changes. The configuration fills the generic state slot, and
     * loaded.value supplies the cell value.
     */
    val uiStates: StateFlow<BaseUiState<ButtonInterfaceCellEditorUiState>> =
        combine(
            loadedCellValueState,
            configurationFlow,
            buttonComposableDetailViewCallbacksFlow,
        ) { loaded, configuration, buttonComposableDetailViewCallbacks ->
            ButtonInterfaceCellEditorUiState(
                uiState = configuration,
                cellValue = loaded.value,
                buttonComposableDetailViewCallbacks = buttonComposableDetailViewCallbacks,
            )
        }.stateInWrappedUnderBaseUiStates(coroutineScope = viewModelScope)
}
