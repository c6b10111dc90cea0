/*
 * Builds the UI state for a multi-line text cell editor from three inputs: detail-view callbacks
 * derived from the editor configuration, the loaded cell value, and the configuration itself. The
 * configuration and the application id come from a page data source delegate created from the
 * saved state handle. Each configuration emission rebuilds the callbacks, and each emission from
 * any of the three flows yields a fresh loaded UI state. Until every flow has emitted once, the
 * exposed StateFlow holds a default loading state.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.multiline

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.asLoadedState
import com.telsavik.airtable.android.core.lib.ui.stateInWithDefaultLoadingState
import com.telsavik.airtable.type.provider.renderer.compose.detail.multiline.createDetailViewCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourceDelegate
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.loadedCellValueState
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * configurationFlow and applicationId resolve through the delegate that the factory builds from
 * savedStateHandle, so the callbacks and the UI state read the same saved-state-backed source.
 */
class MultiInlineLineTextInterfaceCellEditorViewModel @Inject constructor(
    interfaceCellEditorPageDataSourcePluginFactory: InterfaceCellEditorPageDataSourcePluginFactory,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    InterfaceCellEditorPageDataSourceDelegate by interfaceCellEditorPageDataSourcePluginFactory.create(savedStateHandle) {

    /**
     * Callbacks are rebuilt whenever the configuration changes; the view id is left null and the
     * native updater is used.
     */
    private val multilineCallbacksFlow = configurationFlow.map { configuration ->
        createDetailViewCallbacks(
            appBlanket = configuration.appBlanket,
            applicationId = applicationId,
            tableId = configuration.tableId,
            viewId = null,
            rowId = configuration.rowId,
            columnId = configuration.columnId,

            useNativeCellUpdater = true,
            pagesContext = configuration.pagesContext
        )
    }

    /**
     * combine emits only after every flow has produced a value, so a loaded cell value alone does
     * not end the loading state. configurationFlow feeds both the callbacks and genericUiState.
     */
    val uiStates: StateFlow<BaseUiState<MultiLineTextInterfaceCellEditorUiState>> = combine(
        multilineCallbacksFlow,
        loadedCellValueState,
        configurationFlow,
    ) { multilineCallbacks, loadedCellValueState, configuration ->
        MultiLineTextInterfaceCellEditorUiState(
            genericUiState = configuration,
            multilineCallbacks = multilineCallbacks,
            cellValue = loadedCellValueState.value,
        ).asLoadedState()
    }.stateInWithDefaultLoadingState(viewModelScope)
}
