/*
 * Builds the UI state for a barcode cell editor screen from the loaded cell value, the editor
 * configuration and barcode callbacks derived from that configuration. The configuration and
 * cell-value flows come from the delegate the factory creates from the SavedStateHandle. uiStates
 * begins in a default loading state within viewModelScope and turns loaded once every combined
 * flow has emitted.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.asLoadedState
import com.telsavik.airtable.android.core.lib.ui.stateInWithDefaultLoadingState
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.createRendererBarcodeCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourceDelegate
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.loadedCellValueState
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Members of InterfaceCellEditorPageDataSourceDelegate that aren't overridden here forward to one
 * delegate, built once at construction from savedStateHandle.
 */
class BarcodeInterfaceCellEditorViewModel @Inject constructor(
  interfaceCellEditorPageDataSourcePluginFactory: InterfaceCellEditorPageDataSourcePluginFactory,
  savedStateHandle: SavedStateHandle,
) : ViewModel(),
  InterfaceCellEditorPageDataSourceDelegate by interfaceCellEditorPageDataSourcePluginFactory.create(savedStateHandle) {

  /**
   * Each new configuration yields fresh callbacks, so combine sees configurationFlow both directly
   * and through this mapping and may emit once per path.
   */
  private val barcodeCallbacksFlow = configurationFlow.map { configuration ->
    configuration.columnTypeConfig.provider.createRendererBarcodeCallbacks(configuration)
  }

  /**
   * Combines the loaded cell value, the editor configuration and the barcode
   * callbacks into the UI state.
   */
  val uiStates: StateFlow<BaseUiState<BarcodeInterfaceCellEditorUiState>> = combine(
    loadedCellValueState,
    configurationFlow,
    barcodeCallbacksFlow,
  ) { loadedCellValueState, configuration, barcodeCallbacks ->
    BarcodeInterfaceCellEditorUiState(
      genericUiState = configuration,
      barcodeCallbacks = barcodeCallbacks,
      value = loadedCellValueState.value,
      element = configuration.element,
    ).asLoadedState()
  }.stateInWithDefaultLoadingState(viewModelScope)
}
