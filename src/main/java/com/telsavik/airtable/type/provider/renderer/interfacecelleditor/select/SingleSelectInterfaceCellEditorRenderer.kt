/*
 * Shows a single-select field as a cell editor on an interface page, built with Jetpack Compose.
 * The renderer gets a view model, passes it the element, the column config and page-wide values
 * from InterfacePageContext, then collects its UI state. LoadableCellEditor handles states that
 * are not yet loaded. Once loaded, the value sits under a field header, either as a plain view or
 * as a tappable container that opens a bottom sheet editor whose visibility is local remembered
 * state.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesSingleSelectCellEditorBottomSheet
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.lib.compose.ui.celleditor.WithCellEditorFieldHeader
import com.telsavik.airtable.model.lib.column.isAsync
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell.AdvancedAiFieldsGatedView
import com.telsavik.airtable.type.provider.renderer.compose.detail.select.SingleSelectDetailView as SingleSelectDetailViewContent
import com.telsavik.airtable.type.provider.renderer.compose.detail.common.ClickableFocusableFieldContainer
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.minCellEditorContentHeight
import provider.base.ColumnTypeConfig

/**
 * Holds no state of its own; per-field state lives in the view model and in composition.
 */
object SingleSelectInterfaceCellEditorRenderer : InterfaceCellEditorRenderer {
    @Composable
    override fun Content(element: PageElement.CellEditor, columnTypeConfig: ColumnTypeConfig, modifier: Modifier) {

        // Use the scoped default factory provider when one is present, otherwise fall back to a plain Hilt view model.
        val defaultFactoryProvider = LocalDefaultViewModelFactoryProvider.current
        val viewModel: SingleInlineSelectInterfaceCellEditorViewModel = if (defaultFactoryProvider != null) {
            // Only the factory and creation extras come from the scoped provider; the view model
            // store owner is still the ambient one from composition.
            val factory = HiltViewModelFactory(
                LocalContext.current,
                defaultFactoryProvider.defaultViewModelProviderFactory,
            )
            viewModel(
                factory = factory,
                extras = defaultFactoryProvider.defaultViewModelCreationExtras,
            )
        } else {
            hiltViewModel()
        }

        // Runs on every recomposition of Content, passing the current element and config along
        // with the page's row id outputs and page bundle id.
        viewModel.ConfigurationListener(
            element = element,
            columnTypeConfig = columnTypeConfig,
            rowIdOutputs = InterfacePageContext.rowIdOutputs,
            pageBundleId = InterfacePageContext.pageBundleId,
        )

        // Collection pauses while the lifecycle is below STARTED, so the editor does not update in
        // the background.
        val uiState by viewModel.uiStates.collectAsStateWithLifecycle()
        RenderUiState(uiState, modifier)
    }
}

@Composable
private fun RenderUiState(
  uiState: BaseUiState<SingleSelectInterfaceCellEditorUiState>,
  modifier: Modifier
) {
  // The outer modifier goes to LoadableCellEditor, and the loaded content gets a fresh Modifier,
  // so the caller's modifier is applied only once.
  LoadableCellEditor(
    modifier = modifier,
    state = uiState,
  ) { loadedUiState ->
    RenderLoadedUiState(loadedUiState, Modifier)
  }
}

@Composable
private fun RenderLoadedUiState(
  uiState: SingleSelectInterfaceCellEditorUiState,
  modifier: Modifier,
) {
  WithCellEditorFieldHeader(
    headerText = uiState.headerText,
    isExternallySynced = false,
    showLockIconOnHeader = false,
    description = uiState.description,
    appBlanket = uiState.appBlanket,
    modifier = modifier,
  ) {
    // In borderless style the value is shown with no click handler and no bottom sheet, so this
    // view offers no way to open the editor.
    if (uiState.useBorderLessStyle) {
      SingleSelectDetailView(uiState)
    } else {
      // This state is lost whenever this branch leaves composition, for example if
      // useBorderLessStyle turns true, so the sheet starts hidden again.
      var showBottomSheet by remember { mutableStateOf(false) }

      // Bottom sheet editor, opened by tapping the field below
      InterfacesSingleSelectCellEditorBottomSheet(
        visible = showBottomSheet,
        navArgs = uiState.navArgs,
        onDismiss = { showBottomSheet = false },
      )

      // A null columnTypeOptions counts as not async, so enabled is false for that case as well as
      // for non-async columns.
      val isAsyncColumn = uiState.columnTypeOptions?.isAsync() == true
      AdvancedAiFieldsGatedView(
        data = uiState.asyncCellMetaData,
        applicationId = uiState.navArgs.applicationId,
        columnId = uiState.navArgs.columnId,
        tableId = uiState.navArgs.tableId,
        rowId = uiState.navArgs.rowId,
        fieldEditLevel = uiState.fieldEditLevel,
        enabled = isAsyncColumn,
      ) {
        // Tapping sets showBottomSheet to true, which makes the sheet above visible on the next
        // recomposition; onDismiss sets it back to false.
        ClickableFocusableFieldContainer(
          fieldEditLevel = uiState.fieldEditLevel,
          onClick = { showBottomSheet = true },
        ) {
          SingleSelectDetailView(uiState)
        }
      }
    }
  }
}

@Composable
private fun SingleSelectDetailView(state: SingleSelectInterfaceCellEditorUiState) {
  // Both style branches call this helper, so the value always fills the width and keeps the
  // minimum cell editor content height.
  SingleSelectDetailViewContent(
    selectedChoiceText = state.selectedChoiceText,
    selectedChoiceColor = state.selectedChoiceColor,
    modifier = Modifier.fillMaxWidth().minCellEditorContentHeight()
  )
}
