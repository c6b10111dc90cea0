/*
 * Turns the cell editor elements reported from composition into a loading-or-loaded renderer
 * state. ElementListener emits each element into a replaying shared flow. The use case reads that
 * flow, together with the application id from the page screen's navigation arguments, and streams
 * column type configs. Each config is then mapped to a loaded state that holds a renderer and that
 * config. Until the first config arrives, uiStates holds the default loading state.
 */
package com.telsavik.airtable.interfaces.layout.elements.celleditor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.asLoadedState
import com.telsavik.airtable.android.core.lib.ui.stateInWithDefaultLoadingState
import com.telsavik.airtable.interfaces.destinations.InterfacesPageScreenDestination
import com.telsavik.airtable.interfaces.screens.page.InterfacesPageScreenNavArgs
import com.telsavik.airtable.interfaces.usecase.StreamInterfaceCellColumnTypeConfigUseCase
import com.telsavik.airtable.model.lib.interfaces.PageElement
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import provider.base.ColumnTypeConfig

/** Streams the cell editor renderer state for the most recently reported cell editor element. */
class CellEditorPageElementRendererViewModel @Inject constructor(
  streamInterfaceCellColumnTypeConfig: StreamInterfaceCellColumnTypeConfigUseCase,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {

  private val navArgs: InterfacesPageScreenNavArgs = InterfacesPageScreenDestination.argsFrom(savedStateHandle)
  /**
   * With replay 1, a collector that subscribes after an emit still gets the latest element, so an
   * element sent before the use case starts collecting is not lost.
   */
  private val elementFlow = MutableSharedFlow<PageElement.CellEditor>(replay = 1)

  private val configFlow: Flow<ColumnTypeConfig> = streamInterfaceCellColumnTypeConfig.invokeCellEditorFlow(
    applicationId = navArgs.applicationId.stringValue,
    cellEditorFlow = elementFlow,
  )

  /**
   * Each config asks its provider for a fresh renderer, so a new renderer is built on every
   * emission.
   */
  val uiStates: StateFlow<BaseUiState<CellEditorPageElementRendererState>> = configFlow
    .map { config ->
      CellEditorPageElementRendererState(
        config.provider.createCellEditorRenderer(),
        config,
      ).asLoadedState()
    }
    .stateInWithDefaultLoadingState(viewModelScope)

  @Composable
  fun ElementListener(element: PageElement.CellEditor) {
    // The effect is keyed on element, so it emits again only when a different element is passed,
    // not on every recomposition.
    LaunchedEffect(element) {
      elementFlow.emit(element)
    }
  }
}
