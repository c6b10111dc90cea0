/*
 * Renders the phone-number field editor for an interface page element. Content resolves a text
 * cell-editor view model, hands it the element, column config and page context, then collects its
 * UI state. LoadableCellEditor shows that state until data has loaded, after which a field header
 * wraps the phone input built from the loaded fields.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.common.ui.compose.columns.text.PhoneDetailView
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.lib.compose.ui.celleditor.WithCellEditorFieldHeader
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import provider.base.ColumnTypeConfig

object PhoneInterfaceCellEditorRenderer : InterfaceCellEditorRenderer {

  @Composable
  override fun Content(
    element: PageElement.CellEditor,
    columnTypeConfig: ColumnTypeConfig,
    modifier: Modifier,
  ) {
    // Prefer the scoped factory provider when present, otherwise fall back to a plain Hilt view model.
    val factoryProvider = LocalDefaultViewModelFactoryProvider.current
    val viewModel: TextInlineOnlyInterfaceCellEditorViewModel = if (factoryProvider != null) {
      viewModel(
        factory = HiltViewModelFactory(LocalContext.current, factoryProvider.defaultViewModelProviderFactory),
        extras = factoryProvider.defaultViewModelCreationExtras,
      )
    } else {
      hiltViewModel()
    }
    // Hands the view model this element, its column config, and the row outputs and page bundle id
    // read from InterfacePageContext at composition time.
    viewModel.ConfigurationListener(
      element = element,
      columnTypeConfig = columnTypeConfig,
      rowIdOutputs = InterfacePageContext.rowIdOutputs,
      pageBundleId = InterfacePageContext.pageBundleId,
    )
    // Collection follows the lifecycle, so updates arrive only while the owner is at least
    // started, and each new value triggers recomposition.
    val uiState by viewModel.uiStates.collectAsStateWithLifecycle()
    RenderTextOnlyCellEditorUiState(
      uiState = uiState,
      modifier = modifier,
    )
  }
}

@Composable
private fun RenderTextOnlyCellEditorUiState(
  uiState: BaseUiState<TextOnlyCellEditorUiState>,
  modifier: Modifier,
) = LoadableCellEditor(
  modifier = modifier,
  state = uiState,
) {
  // Receives the unwrapped loaded state and fills the area that LoadableCellEditor lays out with
  // the caller's modifier.
  RenderLoadedUiState(
    uiState = it,
    modifier = Modifier.fillMaxSize(),
  )
}

@Composable
private fun RenderLoadedUiState(
  uiState: TextOnlyCellEditorUiState,
  modifier: Modifier,
) = WithCellEditorFieldHeader(
  headerText = uiState.headerText,
  isExternallySynced = false,
  description = uiState.description,
  appBlanket = uiState.appBlanket,
  modifier = modifier,
  showLockIconOnHeader = false,
) {
  PhoneDetailView(
    enabled = uiState.useBorderLessStyle,
    fieldEditLevel = uiState.fieldEditLevel,
    stringValue = uiState.getDisplayString(),
    onValueChange = uiState.setCellValueCallback as (String) -> Unit,

    modifier = Modifier.fillMaxWidth(),
    textStyle = uiState.getTextStyle(),
  )
}
