/*
 * Builds the UI state for an interface cell editor that shows several collaborators inline. The
 * ViewModel hands its data-source behaviour to a delegate created from the SavedStateHandle,
 * merges that delegate's loaded cell value with its configuration, and resolves the raw value into
 * collaborator infos.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.ui.stateInWrappedUnderBaseUiStates
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourceDelegate
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.loadedCellValueState
import com.telsavik.airtable.usecases.GetCollaboratorInfoUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.combine

@HiltViewModel
class MultiInlineCollaboratorInterfaceCellEditorViewModel @Inject constructor(
	getCollaboratorInfo: GetCollaboratorInfoUseCase,
	interfaceCellEditorPageDataSourcePluginFactory: InterfaceCellEditorPageDataSourcePluginFactory,
	savedStateHandle: SavedStateHandle,
) : ViewModel(), InterfaceCellEditorPageDataSourceDelegate by interfaceCellEditorPageDataSourcePluginFactory.create(savedStateHandle) {

	/**
	 * combine emits only after both flows have a value, then recomputes on every change of either,
	 * so collaborator infos are looked up again whenever the raw cell value or the configuration's
	 * appBlanket changes; the result is held in viewModelScope.
	 */
	val uiStates = combine(
		loadedCellValueState,
		configurationFlow
	) { cellValueState, configuration ->
		MultiCollaboratorInterfaceCellEditorUiState(
			genericUiState = configuration,
			collaboratorInfos = getCollaboratorInfo.getMultipleCollaboratorInfos(
				cellValue = cellValueState.rawValue,
				appBlanket = configuration.appBlanket,
			),
			cellUpdateNavArgs = configuration.interfacesCellUpdateArgs
		)
	}.stateInWrappedUnderBaseUiStates(viewModelScope)
}
