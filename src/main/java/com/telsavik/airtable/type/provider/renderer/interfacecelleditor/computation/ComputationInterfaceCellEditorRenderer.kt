/*
 * Renders an interface cell editor for computation columns by handing off to a renderer held in
 * view model state. Content obtains the view model, pushes the element, column config and page
 * context into it through ConfigurationListener, and then collects its UI state. RenderUiState
 * wraps that state in LoadableCellEditor, whose lambda receives the loaded state.
 * RenderLoadedUiState then calls Content on that state's realRenderer.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.computation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import io.sentry.compose.SentryModifier.sentryTag
import provider.base.ColumnTypeConfig

object ComputationInterfaceCellEditorRenderer : InterfaceCellEditorRenderer {
  @Composable
  override fun Content(
    element: PageElement.CellEditor,
    columnTypeConfig: ColumnTypeConfig,
    modifier: Modifier,
  ) {
    // If a LocalDefaultViewModelFactoryProvider is present, the view model is built through a
    // HiltViewModelFactory that delegates to that provider's factory and creation extras.
    // Otherwise hiltViewModel resolves it from the default owner.
    val viewModel =
      LocalDefaultViewModelFactoryProvider.current?.let { defaultViewModelFactoryProvider ->
        val applicationContext = LocalContext.current
        viewModel<ComputationInterfaceCellEditorViewModel>(
          factory = HiltViewModelFactory(
            context = applicationContext,
            delegateFactory = defaultViewModelFactoryProvider.defaultViewModelProviderFactory
          ),
          extras = defaultViewModelFactoryProvider.defaultViewModelCreationExtras,
        )
      } ?: hiltViewModel<ComputationInterfaceCellEditorViewModel>()

    // Passes the current configuration to the view model
    viewModel.ConfigurationListener(
      element = element,
      columnTypeConfig = columnTypeConfig,
      rowIdOutputs = InterfacePageContext.rowIdOutputs,
      pageBundleId = InterfacePageContext.pageBundleId,
    )

    // By default, collectAsStateWithLifecycle collects only while the lifecycle is at least
    // STARTED, and each new state recomposes this function.
    val uiState = viewModel.uiStates.collectAsStateWithLifecycle().value

    // Composables needed to render the cell editor
    RenderUiState(
      element = element,
      columnTypeConfig = columnTypeConfig,
      state = uiState,
      modifier = Modifier
        .sentryTag("Content")
        .then(modifier)
    )
  }
}

@Composable
internal fun RenderUiState(
    element: PageElement.CellEditor,
    columnTypeConfig: ColumnTypeConfig,
    state: BaseUiState<ComputationInterfaceCellEditorUiState>,
    modifier: Modifier,
) {
    // The caller's modifier goes on the loading wrapper, while the loaded content gets its own
    // fillMaxWidth modifier.
    LoadableCellEditor(Modifier.sentryTag("RenderUiState").then(modifier), state) { loadedState ->
        RenderLoadedUiState(
            editor = element,
            config = columnTypeConfig,
            state = loadedState,
            modifier = Modifier.sentryTag("RenderUiState").fillMaxWidth(),
        )
    }
}

@Composable
private fun RenderLoadedUiState(
    editor: PageElement.CellEditor,
    config: ColumnTypeConfig,
    state: ComputationInterfaceCellEditorUiState,
    modifier: Modifier,
) {
    // Passes the same element and config unchanged to the renderer carried in the loaded state.
    state.realRenderer.Content(
        element = editor,
        columnTypeConfig = config,
        modifier = Modifier.sentryTag("RenderLoadedUiState").then(modifier),
    )
}
