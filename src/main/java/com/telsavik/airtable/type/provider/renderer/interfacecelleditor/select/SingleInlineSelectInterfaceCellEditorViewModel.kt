/*
 * Exposes the single-select editor's UI state as a StateFlow built from three flows supplied by a
 * data source delegate. The delegate is created from the SavedStateHandle. Whenever the cell
 * value, the configuration or the async metadata changes, a new loaded state is built from their
 * latest values. It is collected in viewModelScope, and stateInWithDefaultLoadingState supplies
 * the value used before the first combined result.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.asLoadedState
import com.telsavik.airtable.android.core.lib.ui.stateInWithDefaultLoadingState
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourceDelegate
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.loadedCellValueState

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

/**
 * The delegate is created once per ViewModel instance, and the flows used below come from it.
 */
class SingleInlineSelectInterfaceCellEditorViewModel @Inject constructor(
	interfaceCellEditorPageDataSourcePluginFactory: InterfaceCellEditorPageDataSourcePluginFactory,
	savedStateHandle: SavedStateHandle,
) : ViewModel(), InterfaceCellEditorPageDataSourceDelegate by
interfaceCellEditorPageDataSourcePluginFactory.create(savedStateHandle) {

	/**
	 * combine emits only after each of the three flows has emitted at least once, and then
	 * re-emits whenever any of them emits.
	 */
	val uiStates: StateFlow<BaseUiState<SingleSelectInterfaceCellEditorUiState>> =
		combine(
			loadedCellValueState,
			configurationFlow,
			asyncMetaDataFlow,
		) { loadedCellValueState, configuration, asyncMetaData ->
			SingleSelectInterfaceCellEditorUiState(
				configuration,
				loadedCellValueState,
				configuration.interfacesCellUpdateArgs,
				configuration.columnTypeOptions,
				asyncMetaData[configuration.columnId],
			).asLoadedState<SingleSelectInterfaceCellEditorUiState>()
		}.stateInWithDefaultLoadingState(viewModelScope)
}
