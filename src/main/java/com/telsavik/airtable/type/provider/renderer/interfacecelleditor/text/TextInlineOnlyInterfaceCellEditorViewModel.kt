/*
 * Builds the UI state for an inline text cell editor and forwards each overridden page data source
 * member to a plugin that the injected factory creates from the saved state handle. uiStates
 * combines the loaded cell value, the plugin's configuration flow and the string conversion
 * callbacks into a TextOnlyCellEditorUiState, which it holds in viewModelScope. Both the forwarded
 * flows and the combine read pagePlugin during construction, so the plugin must exist before
 * uiStates is initialized.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.asLoadedState
import com.telsavik.airtable.android.core.lib.ui.stateInWithDefaultLoadingState
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesCellUpdateArgs
import com.telsavik.airtable.lib.usecases.TableCellValueState
import com.telsavik.airtable.model.lib.api.AsyncCellMetaData
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.RendererStringValueConversionCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.createStringValueConversionCallbacksFlow
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.loadedCellValueState
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourceDelegate
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePagePlugin
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorRendererConfiguration

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

import provider.base.ColumnTypeConfig

/**
 * View model for a text cell editor that is only edited inline; page data source calls are
 * forwarded to the page plugin.
 */
class TextInlineOnlyInterfaceCellEditorViewModel
/**
 * The saved state handle is only passed on to the factory; the view model keeps no reference to
 * it.
 */
@Inject
constructor(
  interfaceCellEditorPageDataSourcePluginFactory: InterfaceCellEditorPageDataSourcePluginFactory,
  savedStateHandle: SavedStateHandle,
): ViewModel(), InterfaceCellEditorPageDataSourceDelegate {

  // Must stay declared before uiStates: property initializers run top to bottom, and uiStates
  // reaches this field through configurationFlow, so moving it lower would leave it null at that
  // point.
  private val pagePlugin: InterfaceCellEditorPageDataSourcePagePlugin =
    interfaceCellEditorPageDataSourcePluginFactory.create(savedStateHandle)

  // Created once and kept, so the combine below subscribes to this one flow instance.
  private val stringValueConversionCallbacksFlow: Flow<RendererStringValueConversionCallbacks> =
    createStringValueConversionCallbacksFlow()

  // combine emits only after each of the three flows has emitted at least once, then again
  // whenever any of them changes; until then uiStates holds the default from
  // stateInWithDefaultLoadingState. Every emission builds a fresh state, so its string conversion
  // runs again.
  val uiStates: StateFlow<BaseUiState<TextOnlyCellEditorUiState>> = combine(
    loadedCellValueState,
    configurationFlow,
    stringValueConversionCallbacksFlow,
  ) { value, configuration, callbacks ->
    TextOnlyCellEditorUiState(
      displayType = configuration.column.displayType,
      element = configuration.element,
      genericUiState = configuration,
      latestStringCallback = callbacks,
      value = value.value,
    ).asLoadedState()
  }.stateInWithDefaultLoadingState(viewModelScope)

  // Forwards all four arguments unchanged; the plugin, not this view model, reacts to them.
  @Composable
  override fun ConfigurationListener(
    element: PageElement.CellEditor,
    columnTypeConfig: ColumnTypeConfig,
    rowIdOutputs: Map<PageElementOutputId, RowId>,
    pageBundleId: PageBundleId,
  ) {
    pagePlugin.ConfigurationListener(
      element,
      columnTypeConfig,
      rowIdOutputs,
      pageBundleId
    )
  }

  // The update arguments come entirely from the plugin; this view model adds nothing for the row.
  override fun createCellUpdateArgs(
    configuration: InterfaceCellEditorRendererConfiguration,
    rowId: RowId
  ): InterfacesCellUpdateArgs {
    return pagePlugin.createCellUpdateArgs(configuration, rowId)
  }

  // These overrides are getters, not stored copies, so each read goes to pagePlugin at that
  // moment.
  override val applicationId: ApplicationId
    get() = pagePlugin.applicationId

  override val asyncMetaDataFlow: Flow<Map<ColumnId, AsyncCellMetaData>>
    get() = pagePlugin.asyncMetaDataFlow

  override val configurationFlow: Flow<InterfaceCellEditorRendererConfiguration>
    get() = pagePlugin.configurationFlow

  override val entryIdentifier: String
    get() = pagePlugin.entryIdentifier

  override val tableCellValueStateFlow: Flow<TableCellValueState>
    get() = pagePlugin.tableCellValueStateFlow
}
