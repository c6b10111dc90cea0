/*
 * Builds the display text for a record's title cell editor by merging the cell's value, the
 * column's type config, a table-to-row-unit map and the app blanket into one UI state. Compose
 * calls Subscribe, which pushes the element, page bundle id and row id outputs into replaying
 * shared flows. uiStates derives its streams from those flows. Until every combined source has
 * emitted once, uiStates holds the default state. Upstream work runs only while uiStates has
 * collectors.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer.title

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.destinations.InterfacesPageScreenDestination
import com.telsavik.airtable.interfaces.usecase.StreamInterfaceCellColumnTypeConfigUseCase
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.usecases.StreamInterfaceTableCellValueUseCase
import com.telsavik.airtable.model.lib.interfaces.PageElement
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import com.telsavik.http.models.interfaces.ApiPagesContext
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

class TitleCellEditorTextViewModel @Inject constructor(
  private val applicationRepository: ApplicationRepository,
  private val rowUnitRepository: RowUnitRepository,
  private val streamInterfaceTableCellValue: StreamInterfaceTableCellValueUseCase,
  private val streamInterfaceCellColumnTypeConfig: StreamInterfaceCellColumnTypeConfigUseCase,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {
  /**
   * Navigation args are read once from saved state, so applicationId and pageId stay fixed for the
   * life of this view model.
   */
  private val navArgs = InterfacesPageScreenDestination.argsFrom(savedStateHandle)
  private val applicationId = navArgs.applicationId

  /**
   * replay = 1 keeps the latest value even with no collector, so emissions from Subscribe before
   * uiStates starts collecting are not lost.
   */
  private val titleElementStream = MutableSharedFlow<PageElement.CellEditor>(replay = 1)
  private val rowIdOutputsStream = MutableSharedFlow<Map<PageElementOutputId, RowId>>(replay = 1)
  private val pageBundleIdStream = MutableSharedFlow<PageBundleId>(replay = 1)

  /**
   * WhileSubscribed() with no timeout stops the upstream as soon as the last collector leaves and
   * restarts it on the next one.
   */
  internal val uiStates: StateFlow<TitleCellEditorTextUiState> = createUiState().stateIn(
    scope = viewModelScope,
    started = SharingStarted.WhileSubscribed(),
    initialValue = TitleCellEditorTextUiState(),
  )

  private fun createUiState(): Flow<TitleCellEditorTextUiState> {
      // combine waits for all four sources to emit once, then re-emits with the latest of each
      // whenever any one changes.
      return combine(
        rowIdOutputsStream.flatMapLatest { rowIdOutputs ->
          streamInterfaceTableCellValue.invoke(
            applicationId = applicationId.stringValue,
            cellEditorElementFlow = titleElementStream,
            pagesContextFlow = pageBundleIdStream.map { pageBundleId -> ApiPagesContext(navArgs.pageId, pageBundleId) },
            rowIdOutputs = rowIdOutputs,
          )
        },
        streamInterfaceCellColumnTypeConfig.invokeCellEditorFlow(
          applicationId = applicationId.stringValue,
          cellEditorFlow = titleElementStream,
        ),
        rowUnitRepository.streamTableIdToRowUnit(applicationId),
        applicationRepository.streamAppBlanketById(applicationId),
      ) { cellValue, editorConfig, tableIdToRowUnitMap, appBlanket ->
        val text = editorConfig.provider.convertCellValueToString(
          cellValue = cellValue.rawValue,
          opts = editorConfig.column.typeOptions,
          appBlanket = appBlanket,
          tableIdToRowUnit = tableIdToRowUnitMap
        )
        TitleCellEditorTextUiState(
          displayString = text,
        )
      }
  }

  @Composable
  fun Subscribe(
    element: PageElement.CellEditor,
    pageBundleId: PageBundleId,
    rowIdOutputs: Map<PageElementOutputId, RowId>,
  ) {
    // Each effect restarts only when its key changes by equality, so a stream gets a new emission
    // only when that input actually differs.
    LaunchedEffect(element) {
      titleElementStream.emit(element)
    }

    LaunchedEffect(pageBundleId) {
      pageBundleIdStream.emit(pageBundleId)
    }

    LaunchedEffect(rowIdOutputs) {
      rowIdOutputsStream.emit(rowIdOutputs)
    }
  }
}
