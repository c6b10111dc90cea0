/*
 * Builds the UI state for an inline lookup checkbox cell editor. The delegate supplies the
 * configuration flow and the loaded cell value state. The checked count is derived from that cell
 * value and combined with the configuration into one state, which is wrapped as loaded and held in
 * viewModelScope. Because combine waits for one value from each flow, no combined state exists
 * until both the configuration and the count have emitted.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.lookup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.asLoadedState
import com.telsavik.airtable.android.core.lib.ui.stateInWithDefaultLoadingState
import com.telsavik.airtable.type.provider.renderer.compose.detail.lookup.CheckboxLookupDetailViewRendererCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourceDelegate
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.loadedCellValueState
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The delegate is built once, when the view model is constructed, from savedStateHandle.
 * configurationFlow and loadedCellValueState used below come from that delegate.
 */
class LookupInlineCheckboxInterfaceCellEditorViewModel @Inject constructor(
    interfaceCellEditorPageDataSourcePluginFactory: InterfaceCellEditorPageDataSourcePluginFactory,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    InterfaceCellEditorPageDataSourceDelegate by interfaceCellEditorPageDataSourcePluginFactory.create(savedStateHandle) {

    // Number of checked boxes in the loaded lookup cell value.
    private val checkboxCountFlow = loadedCellValueState
        .map { loadedCellValueState ->
            CheckboxLookupDetailViewRendererCallbacks.getCheckedCountFromCellValue(loadedCellValueState.value)
        }.distinctUntilChanged()

    /**
     * The configuration is passed both as the generic state and as the source of
     * columnTypeOptions. Because the count flow is distinct, a new cell value with an unchanged
     * count does not rebuild the state.
     */
    val uiStates: StateFlow<BaseUiState<LookupCheckboxInterfaceCellEditorUiState>> =
        combine(
            configurationFlow,
            checkboxCountFlow
        ) { configuration, checkboxCount ->
            LookupCheckboxInterfaceCellEditorUiState(
                genericUiState = configuration,
                checkboxCount = checkboxCount,
                columnTypeOptions = configuration.columnTypeOptions
            ).asLoadedState()
        }.stateInWithDefaultLoadingState(viewModelScope)
}
