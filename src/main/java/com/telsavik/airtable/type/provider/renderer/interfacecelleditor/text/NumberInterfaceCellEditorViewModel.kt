/*
 * Builds the screen state for editing a number cell. Page data such as configuration, the loaded
 * cell value and async metadata comes from a delegate that a factory creates from the saved state
 * handle. Those flows are joined with string conversion callbacks and a validator for the column's
 * type options into one state flow, kept in viewModelScope.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.ui.asLoadedState
import com.telsavik.airtable.android.core.lib.ui.stateInWithDefaultLoadingState
import com.telsavik.airtable.type.provider.NumberColumnTypeProvider
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourceDelegate
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.createStringValueConversionCallbacksFlow
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.loadedCellValueState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Members of InterfaceCellEditorPageDataSourceDelegate, including configurationFlow,
 * loadedCellValueState and asyncMetaDataFlow, are forwarded to the object the factory builds from
 * savedStateHandle.
 */
@HiltViewModel
class NumberInterfaceCellEditorViewModel @Inject constructor(
  private val numberColumnTypeProvider: NumberColumnTypeProvider,
  interfaceCellEditorPageDataSourcePluginFactory: InterfaceCellEditorPageDataSourcePluginFactory,
  savedStateHandle: SavedStateHandle,
) : ViewModel(),
  InterfaceCellEditorPageDataSourceDelegate by interfaceCellEditorPageDataSourcePluginFactory.create(savedStateHandle) {

  private val stringValueConversionCallbacksFlow = createStringValueConversionCallbacksFlow()
  /**
   * distinctUntilChanged means a configuration update that leaves typeOptions equal asks for no
   * new validator, and combine keeps the last one.
   */
  private val validatorFlow = configurationFlow
    .map { it.columnTypeConfig.column.typeOptions }
    .distinctUntilChanged()
    .map { typeOptions ->
      numberColumnTypeProvider.getFormattedTextValidator(typeOptions)
    }
  /**
   * combine emits nothing until each of the five flows has emitted once; afterwards, any new value
   * from one of them rebuilds the whole state with the latest values of the others.
   */
  val uiStates = combine(
    loadedCellValueState,
    configurationFlow,
    stringValueConversionCallbacksFlow,
    validatorFlow,
    asyncMetaDataFlow,
  ) { loadedState, configuration, callbacks, validator, asyncMetaData ->
    NumberInterfaceCellEditorUiState(
      configuration,
      loadedState.value,
      callbacks,
      validator,
      configuration.column,
      configuration.interfacesCellUpdateArgs,
      asyncMetaData[configuration.columnId],
    ).asLoadedState()
  }
    .stateInWithDefaultLoadingState(viewModelScope)
}
