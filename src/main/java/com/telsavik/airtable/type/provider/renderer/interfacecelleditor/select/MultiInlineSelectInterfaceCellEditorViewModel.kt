/*
 * Builds the screen state for a multi-select cell editor in an interface page. The view model gets
 * its page data source behaviour from a delegate, which supplies the configuration flow, the
 * per-column async metadata flow and, through an imported extension, the loaded cell value. The
 * select IDs are read from that cell value, then merged with the other two flows into one loaded
 * UI state that the screen collects.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.ui.asLoadedState
import com.telsavik.airtable.android.core.lib.ui.stateInWithDefaultLoadingState
import com.telsavik.airtable.model.lib.column.columndataproviders.SelectColumnDataProvider
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourceDelegate
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.loadedCellValueState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * The delegate is created once, at construction, from this view model's SavedStateHandle, so the
 * flows below come from that one instance.
 */
internal class MultiInlineSelectInterfaceCellEditorViewModel @Inject constructor(
  private val selectColumnDataProvider: SelectColumnDataProvider,
  interfaceCellEditorPageDataSourcePluginFactory: InterfaceCellEditorPageDataSourcePluginFactory,
  savedStateHandle: SavedStateHandle,
) : ViewModel(), InterfaceCellEditorPageDataSourceDelegate by interfaceCellEditorPageDataSourcePluginFactory.create(
  savedStateHandle,
) {
  /**
   * Turns each loaded raw cell value into the list of chosen select IDs through the column data
   * provider.
   */
  private val selectIdsFlow: Flow<List<String>> = loadedCellValueState.map { loadedState ->
    selectColumnDataProvider.getSelectIdsFromCellValue(loadedState.rawValue)
  }

  /**
   * combine waits until all three flows have emitted once, then re-emits when any one changes;
   * until then the state holds the default loading state. The metadata map is indexed by the
   * configured column ID, so a column without an entry gives null asyncMetaData.
   */
  val uiStates = combine(
    configurationFlow,
    selectIdsFlow,
    asyncMetaDataFlow,
  ) { configuration, selectIds, asyncCellMetaData ->
    MultiSelectInterfaceCellEditorUiState(
      genericUiState = configuration,
      selectIds = selectIds,
      navArgs = configuration.interfacesCellUpdateArgs,
      columnTypeOptions = configuration.columnTypeOptions,
      asyncMetaData = asyncCellMetaData[configuration.columnId],
    ).asLoadedState()
  }.stateInWithDefaultLoadingState(viewModelScope)
}
