/*
 * Builds the state for an inline multiple-attachments cell editor from data supplied by a page
 * data-source delegate created from the saved state. The configuration is combined with the
 * application stream to build attachment callbacks, which are then merged with the configuration
 * and the loaded cell value into one UI state. That state is exposed as a StateFlow wrapped in
 * BaseUiState and scoped to viewModelScope.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.attachments

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.ui.stateInWrappedUnderBaseUiStates
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.MultipleAttachmentsDetailViewCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourceDelegate
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.loadedCellValueState
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

/**
 * The delegate is created once per instance from savedStateHandle and supplies configurationFlow
 * and applicationId to both flow initializers below.
 */
class MultiInlineAttachmentsInterfaceCellEditorViewModel @Inject constructor(
    applicationRepository: ApplicationRepository,
    interfaceCellEditorPageDataSourcePluginFactory: InterfaceCellEditorPageDataSourcePluginFactory,
    savedStateHandle: SavedStateHandle
) : ViewModel(),
    InterfaceCellEditorPageDataSourceDelegate by interfaceCellEditorPageDataSourcePluginFactory.create(savedStateHandle) {

    /**
     * The application value is ignored. It only rebuilds the callbacks on each emission, and
     * combine emits nothing until both the configuration and the application have emitted once.
     */
    private val multipleAttachmentsDetailViewCallbacksFlow = combine(
        configurationFlow,
        applicationRepository.streamApplicationById(applicationId)
    ) { configuration, _ ->
        MultipleAttachmentsDetailViewCallbacks(
            applicationId = applicationId,
            tableId = configuration.tableId,
            rowId = configuration.rowId,
            columnId = configuration.columnId,
            appBlanket = configuration.appBlanket
        )
    }

    /**
     * A new state is built whenever any of the three sources emits, but only after each has
     * emitted at least once. The whole configuration is also passed as genericUiState.
     */
    val uiStates: StateFlow<BaseUiState<MultipleAttachmentsInterfaceCellEditorUiState>> =
        combine(
            configurationFlow,
            loadedCellValueState,
            multipleAttachmentsDetailViewCallbacksFlow
        ) { config, valueState, callbacks ->
            MultipleAttachmentsInterfaceCellEditorUiState(
                cellValueWithUpdateSource = valueState.value,
                pagesContext = config.pagesContext,
                applicationId = applicationId,
                columnId = config.columnId,
                tableId = config.tableId,
                rowId = config.rowId,
                columnTypeOptions = config.columnTypeOptions,
                callbacks = callbacks,
                genericUiState = config
            )
        }.stateInWrappedUnderBaseUiStates(viewModelScope)
}
