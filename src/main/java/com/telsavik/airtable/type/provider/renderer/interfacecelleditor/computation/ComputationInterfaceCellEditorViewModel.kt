/*
 * Builds the UI state for a computation column's cell editor by picking an editor renderer from
 * the column's result type. Configuration arrives through the delegate created from the saved
 * state handle, flows into a renderer and is exposed as a state flow in the view model's scope.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.computation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.stateInWrappedUnderBaseUiStates
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourceDelegate
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Viewmodel for computation-type cell editors. Exposes a cell editor renderer for the result type
 * of the computation column being edited.
 */
class ComputationInterfaceCellEditorViewModel @Inject constructor(
  columnTypeProviderFactory: ColumnTypeProviderFactory,
  interfaceCellEditorPageDataSourcePluginFactory: InterfaceCellEditorPageDataSourcePluginFactory,
  savedStateHandle: SavedStateHandle,
) : ViewModel(),
  InterfaceCellEditorPageDataSourceDelegate by interfaceCellEditorPageDataSourcePluginFactory.create(
    savedStateHandle
  ) {
  /**
   * The result type is deduplicated before lookup, so configuration updates that keep the same
   * result type build no new renderer. A null typeOptions yields a null result type, which goes to
   * provideColumnType unchanged.
   */
  private val realRendererFlow: Flow<InterfaceCellEditorRenderer> =
    configurationFlow
      .map { it.columnTypeConfig.column.typeOptions?.resultType }
      .distinctUntilChanged()
      .map { columnTypeProviderFactory.provideColumnType(it).createCellEditorRenderer() }
      .distinctUntilChanged()

  /**
   * Each renderer becomes one UI state, wrapped in BaseUiState and held in viewModelScope.
   */
  val uiStates: StateFlow<BaseUiState<ComputationInterfaceCellEditorUiState>> = realRendererFlow
    .map { ComputationInterfaceCellEditorUiState(it) }
    .stateInWrappedUnderBaseUiStates(
      coroutineScope = viewModelScope
    )
}
