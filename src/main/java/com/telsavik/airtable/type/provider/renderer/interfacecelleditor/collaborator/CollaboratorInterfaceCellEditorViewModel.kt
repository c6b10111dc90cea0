/*
 * Produces the collaborator cell editor's UI state by combining the loaded cell value with the
 * editor configuration and resolving the raw value to a collaborator. Both inputs come from a
 * delegate built from the saved state handle, whose members this view model also exposes. The
 * result lives in a state flow scoped to the view model.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.stateInWrappedUnderBaseUiStates
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourceDelegate
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.loadedCellValueState
import com.telsavik.airtable.usecases.GetCollaboratorInfoUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

class CollaboratorInterfaceCellEditorViewModel @Inject constructor(
    getCollaboratorInfo: GetCollaboratorInfoUseCase,
    interfaceCellEditorPageDataSourcePluginFactory: InterfaceCellEditorPageDataSourcePluginFactory,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), InterfaceCellEditorPageDataSourceDelegate by
    interfaceCellEditorPageDataSourcePluginFactory.create(savedStateHandle) {

        /**
         * Recomputes whenever either source emits, pairing it with the other's latest value, and
         * emits nothing until both have produced a value.
         */
        val uiStates: StateFlow<BaseUiState<CollaboratorInterfaceCellEditorUiState>> = combine(
            loadedCellValueState,
            configurationFlow
        ) { loadedData, genericUiState ->
            // Only single collaborator values are handled here.
            val collaboratorInfo = getCollaboratorInfo.getSingleCollaboratorInfo(
                cellValue = loadedData.rawValue,
                appBlanket = genericUiState.appBlanket
            )
            // The collaborator is null when none is resolved, and the update arguments are lifted
            // out of the generic state for direct use.
            CollaboratorInterfaceCellEditorUiState(
                genericUiState,
                collaboratorInfo,
                genericUiState.interfacesCellUpdateArgs,
            )
        }.stateInWrappedUnderBaseUiStates(viewModelScope)
}
